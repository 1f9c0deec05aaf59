package com.waterGame.bean.eventbus;

/**
 * The backend accepted the bind of the account.
 */
public class BindWechatAccountSuccessEvent {
}
