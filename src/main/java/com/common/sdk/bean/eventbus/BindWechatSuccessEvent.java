package com.common.sdk.bean.eventbus;

/**
 * The user is authorized on the bind platform: the bind may be applied.
 */
public class BindWechatSuccessEvent {
}
