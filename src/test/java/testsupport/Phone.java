/*
 * cellular() sets three things so they agree: the READ_PHONE_STATE grant on the application, a
 * connected mobile active network whose subtype is networkType, and the same type on the
 * TelephonyManager. AppActivity must already be running, since that TelephonyManager is the
 * activity's.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cocos.game.AppActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Plays the phone's part for the start command: a cellular connection of a TelephonyManager network
 * type (13 is LTE), with the phone-state permission granted, as AppActivity reads it for the base info.
 */
public final class Phone {
    public static void cellular(int networkType) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Arguments in order: detailed state, mobile type, networkType as subtype, available, then
        // connected.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                        networkType, true, NetworkInfo.State.CONNECTED));
        shadowOf((TelephonyManager) AppActivity.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(networkType);
    }
}
