/*
 * A listener type with two one-string callbacks, one for each outcome of a request; neither
 * returns a value.
 */
package com.common.sdk.network;

/**
 * What HttpProxy hands a response to: the body text, or a failure message.
 */
public interface ICallback {
    void onSuccess(String result);

    void onFail(String error);
}
