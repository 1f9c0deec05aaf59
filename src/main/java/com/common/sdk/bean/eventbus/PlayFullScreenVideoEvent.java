/*
 * Event-bus message carrying only its scene, fixed at construction.
 */
package com.common.sdk.bean.eventbus;

/**
 * Asks for a full-screen video to be played, for the given scene.
 */
public class PlayFullScreenVideoEvent {
    public final String scene;

    public PlayFullScreenVideoEvent(String scene) {
        this.scene = scene;
    }
}
