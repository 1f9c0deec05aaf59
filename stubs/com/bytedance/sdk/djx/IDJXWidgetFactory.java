// Stand-in for the CSJ drama SDK's widget factory: makes a drama player or a drama feed from params.
// A player starts at its episode on the main looper: an episode past the free ones first asks the
// unlock listener, and plays once the unlock is confirmed; a feed plays its first drama.
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class IDJXWidgetFactory {
    private final Handler main = new Handler(Looper.getMainLooper());

    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        DJXDrama drama = new DJXDrama();
        drama.id = params.dramaId;
        Map<String, Object> video = videoInfo(params.dramaId, params.episode);
        Runnable play = () -> {
            if (params.config.listener != null) {
                params.config.listener.onDJXVideoPlay(video);
                params.config.listener.onDJXVideoCompletion(video);
            }
        };
        main.post(() -> {
            if (params.episode <= params.config.freeSet) {
                play.run();
                return;
            }
            params.config.unlockListener.unlockFlowStart(drama, info -> {
                main.post(() -> params.config.unlockListener.unlockFlowEnd(drama,
                        IDJXDramaUnlockListener.UnlockErrorStatus.SUCCESS, video));
                main.post(play);
            }, video);
        });
        return new Widget(params);
    }

    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        Map<String, Object> video = videoInfo(1, 1);
        main.post(() -> {
            if (params.listener != null) {
                params.listener.onDJXRequestSuccess(Collections.singletonList(video));
                params.listener.onDJXVideoPlay(video);
            }
        });
        return new Widget(params);
    }

    private static Map<String, Object> videoInfo(long dramaId, int episode) {
        Map<String, Object> info = new HashMap<>();
        info.put("drama_id", dramaId);
        info.put("index", episode);
        return info;
    }

    static final class Widget implements IDJXWidget {
        final Object params;

        Widget(Object params) {
            this.params = params;
        }
    }
}
