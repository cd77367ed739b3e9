package com.megvii.faceid.zzplatform.sdk.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the voice prompts (raw resources), one at a time; playNext queues one after the current.
 */
public class SoundPlayer {
    private final Context context;
    private MediaPlayer player;
    private int next = -1;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public void play(int rawRes) {
        stop();
        player = MediaPlayer.create(context, rawRes);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                int queued = next;
                next = -1;
                if (queued != -1) {
                    play(queued);
                }
            }
        });
        player.start();
    }

    public void playNext(int rawRes) {
        next = rawRes;
    }

    public void stop() {
        next = -1;
        release();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
