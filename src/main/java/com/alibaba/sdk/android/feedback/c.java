/*
 * Runnable that sets up an output file and a MediaRecorder for its owner and starts microphone
 * recording, storing the results through the owner's static accessors. If creating the file fails,
 * a failure message goes to the owner. Each failure after that releases and clears the recorder
 * and then calls h_2.d. Only a recorder that has started leads to the final h_2.a(owner, true).
 */
package com.alibaba.sdk.android.feedback;

import android.media.MediaRecorder;

import java.io.IOException;

public class c implements Runnable {

    public final h_2 a;

    public c(h_2 recorder) {
        this.a = recorder;
    }

    @Override
    public void run() {
        h_2.a(a, h_2.a(s0_2.a()));
        // A null file stops here, before any recorder exists.
        if (h_2.a(a) == null) {
            h_2.a(a, "createAudioFile fail");
            return;
        }
        // When this check is true the run ends before the recorder is created or touched.
        if (h_2.b(a)) {
            return;
        }
        try {
            if (h_2.c(a) == null) {
                h_2.a(a, new MediaRecorder());
            }
            // Sets up AMR narrowband from the microphone at 8000 Hz, writing to the file stored
            // above; prepare must succeed before start.
            h_2.c(a).setAudioSource(MediaRecorder.AudioSource.MIC);
            h_2.c(a).setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            h_2.c(a).setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            h_2.c(a).setAudioSamplingRate(8000);
            h_2.c(a).setAudioEncodingBitRate(67000);
            h_2.c(a).setOutputFile(h_2.a(a).getAbsolutePath());
            h_2.c(a).prepare();
        } catch (IllegalStateException e) {
            if (h_2.c(a) != null) {
                h_2.c(a).reset();
                h_2.c(a).release();
                h_2.a(a, (MediaRecorder) null);
            }
            e.printStackTrace();
            h_2.d(a);
            return;
        } catch (IOException e) {
            if (h_2.c(a) != null) {
                h_2.c(a).reset();
                h_2.c(a).release();
                h_2.a(a, (MediaRecorder) null);
            }
            e.printStackTrace();
            h_2.d(a);
            return;
        } catch ( RuntimeException e ) {
            // Cleanup sits in its own try so that a reset or release that throws still lets the
            // reference be cleared and h_2.d be called.
            try {
                if (h_2.c(a) != null) {
                    h_2.c(a).reset();
                    h_2.c(a).release();
                }
            } catch ( RuntimeException ig ) {
                //ignore
            }
            h_2.a(a, (MediaRecorder) null);
            e.printStackTrace();
            h_2.d(a);
            return;
        }
        try {
            if (h_2.c(a) != null) {
                // The timestamp is stored just before start().
                h_2.a(a, System.currentTimeMillis());
                h_2.c(a).start();
            }
        } catch ( RuntimeException e ) {
            try {
                if (h_2.c(a) != null) {
                    h_2.c(a).reset();
                    h_2.c(a).release();
                }
            } catch ( RuntimeException ig ) {
                //ignore
            }
            h_2.a(a, (MediaRecorder) null);
            h_2.d(a);
            return;
        }
        // Reached only after start() returned without throwing.
        h_2.a(a, true);
    }
}
