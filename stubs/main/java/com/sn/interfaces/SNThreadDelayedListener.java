/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.interfaces;

public interface SNThreadDelayedListener {
    void onFinish();
}
