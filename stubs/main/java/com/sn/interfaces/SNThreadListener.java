/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.interfaces;

public interface SNThreadListener {
    /** Runs off the main thread; its result goes to onFinish on the main thread. */
    Object run();

    void onFinish(Object result);
}
