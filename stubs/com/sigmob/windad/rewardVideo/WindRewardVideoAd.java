// Stand-in for Sigmob SDK's WindRewardVideoAd: a loaded reward video; j holds the ad response.
package com.sigmob.windad.rewardVideo;

public class WindRewardVideoAd {
    private final Object j;

    public WindRewardVideoAd(Object response) {
        j = response;
    }
}
