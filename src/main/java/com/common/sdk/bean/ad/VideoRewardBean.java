/*
 * Round-trips a list of eCPM values through one stored JSON preference; the setter swaps in a
 * whole list rather than adding to it.
 */
package com.common.sdk.bean.ad;

import java.util.List;

/**
 * The eCPMs of the last reward video shows, kept as JSON under the preference "VideoRewardBean".
 */
public class VideoRewardBean {
    private List<Integer> rewardList;

    public List<Integer> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<Integer> rewardList) {
        this.rewardList = rewardList;
    }
}
