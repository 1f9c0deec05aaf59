package com.waterGame.bean.eventbus;

/**
 * The game binds WeChat through platform A.
 */
public class BindWechatEvent {
}
