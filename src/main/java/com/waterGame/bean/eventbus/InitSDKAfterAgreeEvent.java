package com.waterGame.bean.eventbus;

/**
 * The user agreed to the privacy policy: the SDKs that need consent may start.
 */
public class InitSDKAfterAgreeEvent {
}
