/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.controlers.wheel.views;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
