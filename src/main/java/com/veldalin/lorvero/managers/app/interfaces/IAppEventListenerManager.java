/*
 * Declares a string-keyed registry of SNAppEventListener objects, with set, remove and fire
 * overloads that take an optional Intent and a removeAfterFire flag.
 */
package com.veldalin.lorvero.managers.app.interfaces;

import android.content.Intent;

import com.sn.interfaces.SNAppEventListener;

public interface IAppEventListenerManager {
    void set(String key, SNAppEventListener listener);
    void remove(String key);
    void fire(String key, Intent intent);
    void fire(String key, Intent intent, boolean removeAfterFire);
    void fire(String key);
}
