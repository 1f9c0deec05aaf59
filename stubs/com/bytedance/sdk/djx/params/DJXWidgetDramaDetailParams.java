// Stand-in for the CSJ drama SDK's DJXWidgetDramaDetailParams: which drama and episode a player opens.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

/**
 * Holds the drama id, episode and config given to obtain; currentDuration and from store their
 * values and return the same object.
 */
public class DJXWidgetDramaDetailParams {
    /** Read by the widget factory's player. */
    public final long dramaId;
    public final int episode;
    public final DJXDramaDetailConfig config;
    int currentDuration;
    DJXDramaEnterFrom from;

    public enum DJXDramaEnterFrom {
        DEFAULT
    }

    private DJXWidgetDramaDetailParams(long dramaId, int episode, DJXDramaDetailConfig config) {
        this.dramaId = dramaId;
        this.episode = episode;
        this.config = config;
    }

    public static DJXWidgetDramaDetailParams obtain(long dramaId, int episode, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(dramaId, episode, config);
    }

    public DJXWidgetDramaDetailParams currentDuration(int duration) {
        currentDuration = duration;
        return this;
    }

    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) {
        this.from = from;
        return this;
    }
}
