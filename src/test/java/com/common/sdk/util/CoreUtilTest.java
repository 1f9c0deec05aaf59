/*
 * Tests small utilities under Robolectric. It checks AesUtils.decrypt on text the test encrypts
 * itself, and GetParamUtil.getInstallDays from the stored install date. It also checks SPUtils
 * typed storage and user-info parsing, and ToastUtil called from a worker thread.
 */
package com.common.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import testsupport.AppTest;

public class CoreUtilTest extends AppTest {

    @Test
    public void decryptsWithTheKeyAndModeOfTheSettings() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES"));
        String encrypted = Base64.encodeToString(cipher.doFinal("{\"launchConfig\":{}}".getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        assertEquals("{\"launchConfig\":{}}", AesUtils.decrypt(encrypted));
        // Input that is not ciphertext, and empty input, both return null instead of throwing.
        assertNull(AesUtils.decrypt("bm90IGVuY3J5cHRlZA=="));
        assertNull(AesUtils.decrypt(""));
    }

    @Test
    public void installDaysCountFromTheStoredInstallDate() {
        // With no stored date the count is 1, and a date of today also counts as day 1.
        assertEquals(1, GetParamUtil.getInstallDays());
        SPUtils.put("appInstallTime", DateUtil.getTodayString());
        assertEquals(1, GetParamUtil.getInstallDays());
        // Now minus 3 * 24 * 3600 * 1000 = 259,200,000 ms, formatted yyyy-MM-dd, is three days
        // back. That gives 3 + 1 = 4.
        String threeDaysAgo = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - 3L * 24 * 3600 * 1000));
        SPUtils.put("appInstallTime", threeDaysAgo);
        assertEquals(4, GetParamUtil.getInstallDays());
    }

    @Test
    public void storedValuesKeepTheirTypeAndNullRemoves() {
        SPUtils.put("EcpmTotal", 120);
        SPUtils.put("hasWechatLogin", true);
        SPUtils.put("ratio", 1.5);
        // Each value comes back with the type it was put with: int, boolean and double.
        assertEquals(120, (int) SPUtils.get("EcpmTotal", 0));
        assertEquals(true, SPUtils.get("hasWechatLogin", false));
        assertEquals(1.5, SPUtils.get("ratio", 0.0), 0);
        SPUtils.put("UserInfo", "{\"userName\":\"u\"}");
        assertEquals("u", SPUtils.getUserInfo().getUserName());
        // Putting null removes the key, so get returns its default and getUserInfo returns null.
        SPUtils.put("UserInfo", null);
        assertEquals("", SPUtils.get("UserInfo", ""));
        assertNull(SPUtils.getUserInfo());
    }

    @Test
    public void toastsFromAWorkerThreadShowOnTheMainThreadAndTheWorkerGoesOn() throws Exception {
        Thread worker = new Thread(() -> {
            ToastUtil.show("upload failed");
            ToastUtil.showLong("try again");
        });
        // As a daemon thread, a stuck worker cannot keep the test JVM alive. The 5 s join and
        // isAlive check show the toast calls did not block it.
        worker.setDaemon(true);
        worker.start();
        worker.join(5000);
        assertFalse(worker.isAlive());
        // Idling the main looper runs the posted toasts, and the later showLong one is the latest.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("try again", ShadowToast.getTextOfLatestToast());
    }
}
