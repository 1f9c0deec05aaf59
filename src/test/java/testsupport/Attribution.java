/*
 * click() turns "name=value" pairs into a BackendServer.Click, setting its public fields by
 * reflection, and stores it under this device's Android ID. backend must be set first, or the call
 * fails with a NullPointerException.
 */
package testsupport;

import com.common.sdk.util.GetParamUtil;

import java.lang.reflect.Field;

import backend.BackendServer;

/**
 * Plays the ad network's part for the start command: the click that installed the app, as the
 * attribution API and the monitor log on the backend stand-in will answer for this device.
 */
public final class Attribution {
    /** The running backend stand-in (the start command sets it). */
    public static BackendServer backend;

    /**
     * A click for this device's Android ID from "field=value ..." of BackendServer.Click (utmSource,
     * utmMedium, utmCampaign, callbackUrl, csite, cid, promotionId, projectId, pendingTries ...).
     */
    public static void click(String fields) throws Exception {
        BackendServer.Click click = new BackendServer.Click();
        // Pairs split on whitespace, so a value cannot hold a space; empty input yields one empty
        // name and fails in getField.
        for (String pair : fields.trim().split("\\s+")) {
            // Limit 2 keeps any further '=' in the value, e.g. callbackUrl=a=b gives "a=b"; a pair
            // without '=' fails with ArrayIndexOutOfBoundsException.
            String[] field = pair.split("=", 2);
            Field target = BackendServer.Click.class.getField(field[0]);
            // Only int fields such as pendingTries are parsed as numbers, e.g. pendingTries=2; all
            // others take the text as it is.
            target.set(click, target.getType() == int.class ? (Object) Integer.valueOf(field[1]) : field[1]);
        }
        backend.addClick(GetParamUtil.getAndroidID(), click);
    }
}
