package com.lz.wl;

/**
 * The API server's reply: whether the call succeeded, and its data.
 */
public class DataResponse<T> {
    private boolean success;
    private T data;

    public boolean success() {
        return success;
    }

    public T getData() {
        return data;
    }
}
