/*
 * Single-method callback that receives an AsyncManagerResult.
 */
package com.veldalin.lorvero.managers.async.listeners;

import com.veldalin.lorvero.managers.async.AsyncManagerResult;

public interface AsyncManagerListener {
    void onResult(AsyncManagerResult result);
}
