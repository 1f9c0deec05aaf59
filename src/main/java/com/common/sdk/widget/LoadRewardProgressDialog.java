/*
 * A dialog with a fixed layout and a caller-chosen theme, its content set in the constructor
 * before any show.
 */
package com.common.sdk.widget;

import android.app.Dialog;
import android.content.Context;

import com.common.sdk.R;

/**
 * The loading dialog shown while a reward or full-screen video loads.
 */
public class LoadRewardProgressDialog extends Dialog {

    public LoadRewardProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_load_reward_progress);
    }
}
