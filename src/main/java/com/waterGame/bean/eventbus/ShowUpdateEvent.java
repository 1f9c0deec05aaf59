package com.waterGame.bean.eventbus;

/**
 * The game asks for the version check.
 */
public class ShowUpdateEvent {
}
