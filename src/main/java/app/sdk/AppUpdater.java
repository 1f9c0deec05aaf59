/*
 * Picks at most one update entry for the installed version, then either shows the dialog or lets
 * the game go on at once. Every path that frees the player ends in goOn, which is the only signal
 * sent to JS here.
 */
package app.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.util.LogUtils;
import com.qmhjt.quanminhuajiantou.R;

import java.util.List;

import org.cocos2dx.javascript.CommonBridge;

/**
 * The version check of the launch config: of the entries whose oldVersion is the app's version, the
 * one of the highest weight shows the update dialog. Its button opens newVersionLink; a forced
 * update cannot be closed, any other can, and closing it lets the game go on. When no entry applies
 * the game goes on at once. "Go on" is checkUpdateCallback "success" to JS.
 */
public class AppUpdater {
    private final Activity activity;

    public AppUpdater(Activity activity) {
        this.activity = activity;
    }

    public void checkVersionUpdate(List<FeatureListBean.LaunchConfig.VersionUpdate> upgradeConfig) {
        // Stays empty when the package lookup fails, so then only an entry whose oldVersion is the
        // empty string can match.
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            LogUtils.e("AppUpdater", "no version name: " + e.getMessage());
        }
        FeatureListBean.LaunchConfig.VersionUpdate chosen = null;
        if (upgradeConfig != null) {
            for (FeatureListBean.LaunchConfig.VersionUpdate update : upgradeConfig) {
                // Null entries and entries without oldVersion are skipped; strict greater-than
                // keeps the first of equal weights, e.g. weights 2, 5, 5 choose the first 5.
                if (update != null && update.getOldVersion() != null && update.getOldVersion().equals(version)
                        && (chosen == null || update.getWeight() > chosen.getWeight())) {
                    chosen = update;
                }
            }
        }
        if (chosen == null) {
            goOn();
            return;
        }
        showDialog(chosen);
    }

    private void showDialog(final FeatureListBean.LaunchConfig.VersionUpdate update) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_update, null);
        ((TextView) view.findViewById(R.id.update_tip)).setText(update.getUpgradeTip());
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // A forced update ignores back and outside touches, and its close button is hidden below,
        // so nothing in the dialog dismisses it and goOn is not reached.
        dialog.setCancelable(!update.isForcedUpgradeSwitch());
        view.findViewById(R.id.update_confirm).setOnClickListener(v ->
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getNewVersionLink()))));
        View close = view.findViewById(R.id.update_close);
        close.setVisibility(update.isForcedUpgradeSwitch() ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> dialog.dismiss());
        // Any dismissal, by the close button or a cancel, continues the game; the confirm button
        // does not dismiss, so the user returns from the link to the same dialog.
        dialog.setOnDismissListener(d -> goOn());
        dialog.show();
    }

    private void goOn() {
        CommonBridge.notifyJavaScriptWithString("success", "checkUpdateCallback");
    }
}
