package com.waterGame.bean.eventbus;

/**
 * The feature config is stored (CommonBridge.getDataSuccess).
 */
public class InitFeatureDataEvent {
}
