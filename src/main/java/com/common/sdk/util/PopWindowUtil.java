/*
 * Holds one PopupWindow in a shared instance: makePopupWindow replaces it and returns the helper
 * for chaining, then showAsDropDown shows that latest window.
 */
package com.common.sdk.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * One popup at a time: made from a view, then shown under an anchor.
 */
public class PopWindowUtil {
    private static final PopWindowUtil INSTANCE = new PopWindowUtil();
    /**
     * Overwritten by each makePopupWindow, so the helper controls only the latest popup.
     */
    private PopupWindow popupWindow;

    public static PopWindowUtil getInstance() {
        return INSTANCE;
    }

    public PopWindowUtil makePopupWindow(Context context, View view, int height, boolean focusable) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, height, focusable);
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    public PopupWindow showAsDropDown(Context context, View anchor, int yOffset) {
        // Aligned with the anchor's left edge and yOffset pixels below it.
        popupWindow.showAsDropDown(anchor, 0, yOffset);
        return popupWindow;
    }
}
