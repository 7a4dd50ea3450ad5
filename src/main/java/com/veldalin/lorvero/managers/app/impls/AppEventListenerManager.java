/*
 * Forwards registering, removing and firing of keyed app event listeners to the SNManager. The
 * shorter fire overloads fill in defaults: no intent, and the listener stays registered after
 * firing.
 */
package com.veldalin.lorvero.managers.app.impls;

import android.content.Intent;

import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.app.interfaces.IAppEventListenerManager;
import com.sn.interfaces.SNAppEventListener;
import com.sn.main.SNManager;

public class AppEventListenerManager extends BaseManager implements IAppEventListenerManager {

    public AppEventListenerManager(SNManager _$) {
        super(_$);
    }

    @Override
    public void remove(String key) {
        $.removeAppEventListener(key);
    }

    @Override
    public void set(String key, SNAppEventListener eventListener) {
        $.setAppEventListener(key, eventListener);
    }

    @Override
    public void fire(String key, Intent intent) {
        fire(key, intent, false);
    }

    @Override
    public void fire(String key) {
        // Passes null as the intent through the two-argument overload, which then sets
        // removeAfterFire to false.
        fire(key, null);
    }

    @Override
    public void fire(String key, Intent intent, boolean removeAfterFire) {
        $.fireAppEventListener(key, intent, removeAfterFire);
    }
}
