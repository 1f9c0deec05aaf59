package com.waterGame.bean.eventbus;

/**
 * The game asks for the attribution data (CommonBridge/AdBridge.initAttrData).
 */
public class InitDataEvent {
}
