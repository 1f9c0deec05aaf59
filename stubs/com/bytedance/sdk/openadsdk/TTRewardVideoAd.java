// Stand-in for CSJ (Pangle) SDK's TTRewardVideoAd: plays once, calling back on the main looper:
// show, reward, complete, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A first show posts show, a valid reward of type 0, complete and close, in that order, on the
 * main looper; any later show posts only onVideoError.
 */
public class TTRewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(String ecpm) {
        mediationManager = new MediationBaseManager(ecpm);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            main.post(() -> listener.onVideoError());
            return;
        }
        shown = true;
        main.post(() -> listener.onAdShow());
        main.post(() -> listener.onRewardArrived(true, 0, new Bundle()));
        main.post(() -> listener.onVideoComplete());
        main.post(() -> listener.onAdClose());
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
