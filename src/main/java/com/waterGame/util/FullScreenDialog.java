/*
 * The platform's translucent, no-title full-screen theme does the work; nothing else is set.
 */
package com.waterGame.util;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog without title or frame that covers the screen.
 */
public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }
}
