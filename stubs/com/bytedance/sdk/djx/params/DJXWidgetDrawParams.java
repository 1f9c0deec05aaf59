// Stand-in for the CSJ drama SDK's DJXWidgetDrawParams: how a drama feed looks.
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

/**
 * Each chained setter stores its argument in a field and returns the same object, so calls can
 * come in any order and a later call overwrites an earlier one; obtain gives a new instance each
 * time, and only listener can be read from outside the package.
 */
public class DJXWidgetDrawParams {
    int adOffset;
    int drawContentType;
    int drawChannelType;
    boolean hideChannelName;
    boolean hideDramaInfo;
    boolean hideDramaEnter;
    int dramaFree;
    boolean hideClose;
    View.OnClickListener closeListener;
    /** Read by the widget factory's feed. */
    public IDJXDrawListener listener;
    Object adListener;
    boolean hideLikeButton;
    boolean hideFavorButton;
    int bottomOffset;
    DJXDramaDetailConfig detailConfig;

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams adOffset(int v) {
        adOffset = v;
        return this;
    }

    public DJXWidgetDrawParams drawContentType(int v) {
        drawContentType = v;
        return this;
    }

    public DJXWidgetDrawParams drawChannelType(int v) {
        drawChannelType = v;
        return this;
    }

    public DJXWidgetDrawParams hideChannelName(boolean v) {
        hideChannelName = v;
        return this;
    }

    public DJXWidgetDrawParams hideDramaInfo(boolean v) {
        hideDramaInfo = v;
        return this;
    }

    public DJXWidgetDrawParams hideDramaEnter(boolean v) {
        hideDramaEnter = v;
        return this;
    }

    public DJXWidgetDrawParams dramaFree(int v) {
        dramaFree = v;
        return this;
    }

    public DJXWidgetDrawParams hideClose(boolean v, View.OnClickListener listener) {
        hideClose = v;
        closeListener = listener;
        return this;
    }

    public DJXWidgetDrawParams listener(IDJXDrawListener v) {
        listener = v;
        return this;
    }

    public DJXWidgetDrawParams adListener(Object v) {
        adListener = v;
        return this;
    }

    public DJXWidgetDrawParams hideLikeButton(boolean v) {
        hideLikeButton = v;
        return this;
    }

    public DJXWidgetDrawParams hideFavorButton(boolean v) {
        hideFavorButton = v;
        return this;
    }

    public DJXWidgetDrawParams bottomOffset(int v) {
        bottomOffset = v;
        return this;
    }

    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig v) {
        detailConfig = v;
        return this;
    }
}
