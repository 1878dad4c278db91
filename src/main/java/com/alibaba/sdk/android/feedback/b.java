/*
 * Plays one audio path at a time through a single lazily created MediaPlayer and starts playback
 * once preparation completes.
 */
package com.alibaba.sdk.android.feedback;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

public class b {

	public String b;
	public MediaPlayer a;

	// Audio stream type for playback; -1 keeps the player's default.
	public int c = -1;

	public static MediaPlayer a(b player) {
		return player.a;
	}

	public void b() {
		if (a != null) {
			a.stop();
			a.release();
			a = null;
			b = null;
		}
	}

	/**
	 * A new path resets the player and prepares it asynchronously, while the same path just calls
	 * start again; if setup throws, the player reference is dropped.
	 */
	public void a(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
		if (a == null) {
			a = new MediaPlayer();
		}
		// An empty path returns after the player exists but leaves it untouched.
		if (TextUtils.isEmpty(path)) {
			return;
		}
		if (!path.equals(b)) {
			a.reset();
			try {
				a.setDataSource(path);
				if (c != -1) {
					a.setAudioStreamType(c);
				}
				a.setOnCompletionListener(onCompletionListener);
				a.prepareAsync();
				a.setOnPreparedListener(new a_2(b.this));
			} catch (IllegalArgumentException e) {
				a = null;
				e.printStackTrace();
			} catch ( IllegalStateException e ) {
				a = null;
				e.printStackTrace();
			} catch ( IOException e ) {
				a = null;
				e.printStackTrace();
			}
			// Records the path only when setup succeeded, so a failed path is retried in full next
			// time.
			b = a != null ? path : null;
		} else if (a != null) {
			a.start();
		}
	}

	public boolean a() {
		return a != null && a.isPlaying();
	}

}
