package com.waterGame.bean.eventbus;

/**
 * The game binds Alipay.
 */
public class BindAliPayEvent {
}
