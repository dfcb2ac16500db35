package com.misarel.gsp.android.base.data;

/**
 * Result of an HTTP call: the status code, the body as message on an error status, and the body
 * as data otherwise.
 */
public class DataResult<T> {

    private int rcode;
    private String message;
    private T data;

    public int getRcode() {
        return rcode;
    }

    public void setRcode(int rcode) {
        this.rcode = rcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
