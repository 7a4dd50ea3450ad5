/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.controlers.wheel.views;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
