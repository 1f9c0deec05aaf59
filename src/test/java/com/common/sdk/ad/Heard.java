/*
 * Records everything AdManager does for the tests. Every listener callback appends a short tag to
 * calls, and tests compare that list whole, so both a tag's text and its place matter. Every
 * LogBean posted on EventBus becomes a Gson JSON tree in logs, and last and count search those
 * trees by their event field. The two static helpers set up inputs: ads builds a one-entry
 * placement list, and source registers a TopOn fill through ATSDK.setAdSource.
 */
package com.common.sdk.ad;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.common.sdk.AppCallbacks;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.LogBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The game's side of AdManager in the tests: every listener it hands to AdManager, and the log lines
 * AdManager posts, recorded in order.
 */
public class Heard implements AdManager.CommonAdListener, AdManager.FeedAdListener, AdManager.SplashAdListener,
        AdManager.DramaListener, AdManager.DrawDramaListener, AppCallbacks {
    /**
     * Both loadFailure overloads add "fail", so calls cannot tell the two listeners' failures
     * apart.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Keys are the names Gson gives the LogBean's fields, such as event, ad_title, ad_mode and
     * ctm_field_6.
     */
    final List<JsonObject> logs = new ArrayList<>();

    /**
     * Returns an immutable single entry with the number range "1~100". advanceNumber is the cache
     * size the rules tests count against.
     */
    static List<FeatureListBean.AdConfig.CommonCacheAd> ads(String adId, int advanceNumber) {
        FeatureListBean.AdConfig.CommonCacheAd ad = new FeatureListBean.AdConfig.CommonCacheAd();
        ad.setAdid(adId);
        ad.setNumber("1~100");
        ad.setAdvancenumber(advanceNumber);
        return Collections.singletonList(ad);
    }

    /** TopOn fills placementId from this network's adapter at this eCPM (in yuan). */
    static void source(String placementId, int networkFirmId, double ecpm, Object adapter) {
        // For placement "reward-1" this registers source id "source-reward-1" and slot
        // "slot-reward-1".
        ATSDK.setAdSource(placementId, new ATAdInfo("source-" + placementId, networkFirmId, "slot-" + placementId,
                ecpm, adapter));
    }

    @Subscribe
    public void onLog(LogBean log) {
        logs.add(new Gson().toJsonTree(log).getAsJsonObject());
    }

    /** A field of the last log line of this event. */
    String last(String event, String field) {
        // Scans from the newest line, so the latest matching line wins. If that line lacks the
        // field it returns null; Gson leaves out null fields by default.
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (event.equals(logs.get(i).get("event").getAsString())) {
                JsonElement value = logs.get(i).get(field);
                return value == null ? null : value.getAsString();
            }
        }
        // Failing with the event's name makes a missing log show up as a test failure, not a null.
        throw new AssertionError("no log " + event);
    }

    long count(String event) {
        // Counts every line of the event over the whole test, not just the lines since the last
        // load.
        return logs.stream().filter(l -> event.equals(l.get("event").getAsString())).count();
    }

    @Override
    public void loadFailure(String msg) {
        calls.add("fail");
    }

    @Override
    public void onRewardArrived() {
        calls.add("reward");
    }

    @Override
    public void onAdClose(String ecpm, String source) {
        calls.add("close " + ecpm);
    }

    @Override
    public void loadFailure() {
        calls.add("fail");
    }

    @Override
    public void loadSuccess() {
        calls.add("loaded");
    }

    @Override
    public void splashLoadFailure() {
        calls.add("no splash");
    }

    @Override
    public void splashRenderSuccess() {
        calls.add("render");
    }

    @Override
    public void onSplashAdClose() {
        calls.add("dismiss");
    }

    @Override
    public void onDJXVideoPause(Map<String, Object> extraInfo) {
        calls.add("pause");
    }

    @Override
    public void onDJXVideoCompletion() {
        calls.add("completion");
    }

    @Override
    public void onDJXVideoContinue() {
        calls.add("continue");
    }

    @Override
    public void onDJXSeekTo() {
        calls.add("seek");
    }

    @Override
    public void onDJXVideoPlay(Map<String, Object> extraInfo) {
        // For example, drama_id 7 with index 2 records "play 7/2". A missing key prints null.
        calls.add("play " + extraInfo.get("drama_id") + "/" + extraInfo.get("index"));
    }

    @Override
    public void unlockFlowStart(DJXDramaUnlockInfo info, IDJXDramaUnlockListener.UnlockCallback callback) {
        calls.add("unlock");
    }

    @Override
    public void showCustomAd(IDJXDramaUnlockListener.CustomAdCallback callback) {
        calls.add("custom ad");
    }

    @Override
    public void setShowReward(boolean showReward) {
        // The app's reward flag; no test reads it.
    }

    @Override
    public void closeFullReward(long delayMillis) {
        // The delay goes into the tag, so a test can check the exact millis AdManager asked for.
        calls.add("auto close " + delayMillis);
    }

    @Override
    public void cancelCloseFullReward() {
        calls.add("cancel auto close");
    }
}
