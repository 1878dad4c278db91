/*
 * Receives the outcome of an audio recording and turns it into work posted to the recorder's
 * handler. On success it reads the recorded file through RecorderManager and Base64-encodes it
 * into a single line. It then posts a RecorderTimeoutTask that carries the encoded data, duration,
 * path and a JsResult. On error it posts a FailureNotifier instead, and progress events are
 * ignored.
 */
package com.alibaba.sdk.android.feedback;

import android.util.Base64;

import com.alibaba.sdk.android.feedback.util.IWxCallback;

import java.io.File;
import java.io.IOException;

public class AudioRecordCallback implements IWxCallback {
    public final RecorderManager recorder;

    public AudioRecordCallback(RecorderManager recorder) {
        this.recorder = recorder;
    }

	@Override
	public void onError(int errCode, String msg) {
        // The error code and message are not passed on, so the caller sees only a generic failure,
        // run through the recorder's handler.
        RecorderManager.getHandler(recorder).post(new FailureNotifier(this));
	}

	@Override
	public void onProgress(int progress) {
	}

	@Override
	public void onSuccess(Object... data) {
		Logger.debug("WXMediaRecorder", "mRecordCallback onSuccess");
		// Only the exact shape [path String, duration] is handled; any other shape returns without
		// notifying anyone.
		if (data == null || data.length != 2 || !(data[0] instanceof String)){
			return;
		}
		String filePath = (String) data[0];
		// Only data[0]'s type is checked, so data[1] must be an Integer.
		final int duration = (Integer) data[1];
		try {
			File file = new File(filePath);
			byte[] file_buffer = recorder.readFileBytes(file);
			JsResult result = new JsResult();
			// Base64.DEFAULT wraps its output every 76 characters, so stripping the breaks yields
			// one continuous string for the result.
			String audioData = new String(Base64.encode(file_buffer, Base64.DEFAULT)).replaceAll("[\r|\n]", ""); // 删除换行符\n和换行符\r
			result.addData("audioData", audioData);
			result.addData("duration", String.valueOf(duration));
			result.addData("audioFile", filePath);
			RecorderManager.getHandler(recorder).post(new RecorderTimeoutTask(this, audioData, duration, filePath, result));
		} catch (IOException e) {
			// A failed read is only printed, and no result or failure is posted.
			e.printStackTrace();
		}
	}

}
