package com.waterGame.bean.eventbus;

/**
 * The game binds WeChat through platform B.
 */
public class BindWeshi {
}
