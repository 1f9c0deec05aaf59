// Stand-in for CSJ (Pangle) SDK's TTNativeExpressAd: a loaded template (banner) ad. render() makes its
// view and calls back on the main looper: render success with the view at the slot's size, then show.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeExpressAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final AdSlot slot;
    private final MediationBaseManager mediationManager;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        mediationManager = new MediationBaseManager(TTAdSdk.ecpmOf(slot.getCodeId()));
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        View view = new View(context);
        main.post(() -> listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight));
        main.post(() -> listener.onAdShow(view, 1));
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
