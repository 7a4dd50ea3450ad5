/*
 * Declares a region import whose outcome is reported through a listener.
 */
package com.veldalin.lorvero.managers.main.interfaces;

import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;

public interface IDataManager {
    void importRegion(AsyncManagerListener listener);
}
