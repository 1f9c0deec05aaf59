/*
 * Plays one sound resource at a time through a single MediaPlayer, reached through a lazily
 * created holder singleton. Starting a sound first stops and releases the previous player.
 */
package com.common.sdk.util;

import android.content.Context;
import android.media.MediaPlayer;

public class VoiceUtil {
    private static final String TAG = VoiceUtil.class.getSimpleName();
    private MediaPlayer mediaPlayer;

    public VoiceUtil(){

    }

    /**
     * The JVM loads this holder, and so creates INSTANCE, on the first getInstance call, which
     * makes creation thread-safe.
     */
    public static class VoiceUtilHolder{
        static final VoiceUtil INSTANCE = new VoiceUtil();

        private VoiceUtilHolder() {}
    }

    public void playVoice(Context context, int id) {
        stopVoice();
        try {
            // create returns null when the resource cannot be prepared; start then throws, the
            // catch logs it, and mediaPlayer stays null.
            mediaPlayer = MediaPlayer.create(context, id);
            mediaPlayer.start();
        } catch (Exception e) {
            LogUtils.d("error");
        }
    }

    public void stopVoice() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static VoiceUtil getInstance(){
        return VoiceUtilHolder.INSTANCE;
    }
}
