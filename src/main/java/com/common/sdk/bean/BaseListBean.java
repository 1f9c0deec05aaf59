/*
 * List variant of the envelope; its text field is message rather than msg, so it reads a different
 * key than BaseBean.
 */
package com.common.sdk.bean;

import java.util.List;

/**
 * The list envelope: {code, message, data: [...]}.
 */
public class BaseListBean<T> {
    private String code;
    private String message;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
