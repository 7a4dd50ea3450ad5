/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.core;

import android.os.Handler;

import com.sn.interfaces.SNIntervalListener;

/** Calls its listener on the main thread every period. */
public class SNInterval {
    final Handler handler;
    Runnable tick;

    SNInterval(Handler handler) {
        this.handler = handler;
    }

    public void start(final long periodMillis, final SNIntervalListener listener) {
        tick = new Runnable() {
            @Override
            public void run() {
                listener.onInterval(SNInterval.this);
                if (tick == this) handler.postDelayed(this, periodMillis);
            }
        };
        handler.postDelayed(tick, periodMillis);
    }

    /** No more calls, also when called from the listener. */
    public void stop() {
        handler.removeCallbacks(tick);
        tick = null;
    }
}
