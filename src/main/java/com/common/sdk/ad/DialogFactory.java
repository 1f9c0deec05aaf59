/*
 * Abstract factory for loading dialogs with one static instance: getInstance returns null until
 * setInstance installs a concrete subclass, and each later setInstance call replaces it.
 */
package com.common.sdk.ad;

import android.app.Dialog;
import android.content.Context;

public abstract class DialogFactory {
    private static DialogFactory instance;

    public DialogFactory() {
    }

    public static DialogFactory getInstance() {
        return instance;
    }

    public static void setInstance(DialogFactory factory) {
        instance = factory;
    }

    public abstract Dialog createLoadingDialog(Context context);
}
