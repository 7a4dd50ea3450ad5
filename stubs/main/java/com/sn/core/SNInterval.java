/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.core;

import android.os.Handler;

import com.sn.interfaces.SNIntervalListener;

/** Calls its listener on the main thread every period. */
public class SNInterval {
    final Handler handler;

    SNInterval(Handler handler) {
        this.handler = handler;
    }

    public void start(final long periodMillis, final SNIntervalListener listener) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onInterval(SNInterval.this);
                handler.postDelayed(this, periodMillis);
            }
        }, periodMillis);
    }
}
