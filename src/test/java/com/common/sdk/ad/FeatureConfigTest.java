/*
 * Follows an encrypted feature config from CommonBridge.getDataSuccess through to storage, the
 * AdManager singleton and the AppActivity window. The test encrypts its own JSON and passes it in,
 * then settles. It checks that the plain JSON is stored under FeatureBean, that the launch and ad
 * settings reach AdManager, and that FLAG_SECURE follows screenshotSwitch. A string that does not
 * decrypt clears the stored config and leaves the flag off.
 */
package com.common.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.WindowManager;

import com.cocos.game.AppActivity;
import com.common.sdk.util.SPUtils;

import org.cocos2dx.javascript.CommonBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import testsupport.AppTest;

/**
 * The server's feature config from CommonBridge.getDataSuccess to AdManager and AppActivity.
 */
public class FeatureConfigTest extends AppTest {

    private static String encrypt(String text) throws Exception {
        // Uses the same AES/ECB/PKCS5Padding setup that CoreUtilTest checks against
        // AesUtils.decrypt. NO_WRAP keeps the Base64 on one line.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private static boolean secure(AppActivity activity) {
        // True when the FLAG_SECURE bit is set in the window's flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void theConfigIsStoredSetsTheAdsAndReachesTheActivity() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        JSONObject launch = new JSONObject().put("AdLimitTips", "明天再来").put("AdNumberLimit", 5)
                .put("Advertising", 1).put("screenshotSwitch", false).put("ServiceProvider", 1);
        JSONObject ads = new JSONObject().put("rewardVideoAd", new org.json.JSONArray().put(new JSONObject().put("adid", "r-1")));
        // Each config sits as a JSON string inside a "value" field, not as a nested object, so it
        // is encoded twice.
        String config = new JSONObject().put("launchConfig", new JSONObject().put("value", launch.toString()))
                .put("adConfig", new JSONObject().put("value", ads.toString())).toString();
        CommonBridge.getDataSuccess(encrypt(config));
        settle();
        // What is stored is the decrypted plain text, not the Base64 the bridge received.
        assertEquals(config, SPUtils.get("FeatureBean", ""));
        AdManager ads0 = AdManager.getInstance();
        assertEquals("明天再来", ads0.rewardLimitTips);
        assertEquals(5, ads0.todayRewardTimes);
        assertTrue(ads0.isLoadCsjAd);
        assertEquals("r-1", ads0.rewardVideoAds.get(0).getAdid());
        // With screenshotSwitch false, the activity's window ends up with FLAG_SECURE set.
        assertTrue(secure(activity));
    }

    @Test
    public void aConfigThatDoesNotDecryptIsDroppedAndChangesNothing() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Seeding "{}" first makes the clearing visible, because afterwards the key reads back as
        // the default "".
        SPUtils.put("FeatureBean", "{}");
        CommonBridge.getDataSuccess("bm90IGEgY29uZmln");
        settle();
        assertEquals("", SPUtils.get("FeatureBean", ""));
        assertFalse(secure(activity));
    }
}
