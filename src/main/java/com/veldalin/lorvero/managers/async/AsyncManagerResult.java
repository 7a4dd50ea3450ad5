package com.veldalin.lorvero.managers.async;

/**
 * What an async manager call hands its listener: success or not, the result, and a message for the
 * user when it failed.
 */
public class AsyncManagerResult {
    boolean success;
    Object result;
    String message;

    public AsyncManagerResult(boolean success, Object result, String message) {
        this.success = success;
        this.result = result;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public <T> T getResult(Class<T> type) {
        return type.cast(result);
    }

    public String getMessage() {
        return message;
    }
}
