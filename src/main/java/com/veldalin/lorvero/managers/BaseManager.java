/*
 * Base of the managers: keeps the SNManager it is given and turns outcomes into AsyncManagerResult
 * objects for a listener, either success with an optional result or failure with a message.
 */
package com.veldalin.lorvero.managers;

import com.veldalin.lorvero.cores.configs.UserConfig;
import com.veldalin.lorvero.managers.async.AsyncManagerResult;
import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;
import com.sn.main.SNManager;

import java.util.HashMap;

public class BaseManager {
    /**
     * Message of a failure that gives none of its own.
     */
    private static final String ERROR_MESSAGE = "加载失败，请检查网络";

    protected SNManager $;

    public BaseManager(SNManager _$) {
        this.$ = _$;
    }

    protected void callBackSuccess(AsyncManagerListener listener) {
        // Success with no payload, so getResult on it returns null for any type.
        callBackSuccessResult(listener, null);
    }

    protected void callBackSuccessResult(AsyncManagerListener listener, Object result) {
        // The listener is called at once on the calling thread; a null listener throws
        // NullPointerException.
        listener.onResult(new AsyncManagerResult(true, result, null));
    }

    protected void callBackError(AsyncManagerListener listener) {
        callBackError(listener, ERROR_MESSAGE);
    }

    protected void callBackError(AsyncManagerListener listener, String message) {
        listener.onResult(new AsyncManagerResult(false, null, message));
    }

    /**
     * The naming API's Authorization header: "QM" and the user id.
     */
    protected HashMap<String, String> getQMAuthorizationHeader() {
        HashMap<String, String> headers = new HashMap<>();
        // A new map on each call. For example, user id "42" gives the value "QM 42".
        headers.put("Authorization", "QM " + UserConfig.getUserId());
        return headers;
    }
}
