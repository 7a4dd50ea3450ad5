/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.interfaces;

import com.sn.core.SNInterval;

public interface SNIntervalListener {
    void onInterval(SNInterval interval);
}
