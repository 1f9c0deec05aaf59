/*
 * Both calls set state that the ad SDK classes read, so they must run before the code asks for an
 * ad; closeBeforeReward is a static flag and holds for every later ad until set again.
 */
package testsupport;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

/**
 * Plays the ad networks' part for the start command: what an ad of a placement is paid, and whether
 * the user closes a reward video before its reward.
 */
public final class Ads {
    public static void price(String placementId, double ecpm) {
        // The source id is made from the placement, e.g. "p7" gives "source-p7".
        ATSDK.setAdSource(placementId, new ATAdInfo("source-" + placementId, 66, placementId, ecpm, null));
    }

    public static void closeBeforeReward(boolean close) {
        ATRewardVideoAd.closeBeforeReward = close;
    }
}
