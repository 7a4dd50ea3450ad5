/*
 * Declares one asynchronous config fetch whose result goes to an AsyncManagerListener.
 */
package com.veldalin.lorvero.managers.main.interfaces;

import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;

public interface IConfigManager {
    /**
     * 获取配置
     */
    void getConfig(AsyncManagerListener listener);

}
