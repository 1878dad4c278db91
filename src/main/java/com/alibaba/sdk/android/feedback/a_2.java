/*
 * Starts playback on the owner's MediaPlayer as soon as its asynchronous preparation finishes.
 */
package com.alibaba.sdk.android.feedback;

import android.media.MediaPlayer;

public class a_2 implements MediaPlayer.OnPreparedListener {

    public final b a;

    public a_2(b owner) {
        this.a = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        b.a(a).start();
    }

}
