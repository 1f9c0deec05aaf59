/*
 * Generic wrapper that each answer is parsed into. Its code is a string, so compare it as text;
 * data holds the typed payload.
 */
package com.common.sdk.bean;

/**
 * The backend's envelope: {code, msg, total, data}.
 */
public class BaseBean<T> {
    private String code;
    private String msg;
    private int total;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public T getData() {
        return data;
    }
}
