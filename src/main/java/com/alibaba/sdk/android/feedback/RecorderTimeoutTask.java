/*
 * Runs when a recording times out. If the recorder's state is still "start", it marks recording as
 * stopped and fires an onTimeout event to the script callback, carrying the audio data, duration
 * and file. Otherwise it reports success with the stored JsResult.
 */
package com.alibaba.sdk.android.feedback;

import org.json.JSONException;
import org.json.JSONObject;

public class RecorderTimeoutTask implements Runnable {
    public final AudioRecordCallback recorder;
    public final String audioData;
    public final int duration;
    public final String audioFile;
    public final JsResult callback;

    public RecorderTimeoutTask(AudioRecordCallback audioRecordCallback, String hexStr, int i, String substring, JsResult jsResult) {
        this.recorder = audioRecordCallback;
        this.audioData = hexStr;
        this.duration = i;
        this.audioFile = substring;
        this.callback = jsResult;
    }

    @Override
    public void run() {
        // getState must return non-null here, since equals is called on its result.
        if (RecorderManager.getState(this.recorder.recorder).equals("start")) {
            Logger.debug("WXMediaRecorder", "onTimeout");
            RecorderManager.setRecording(this.recorder.recorder, false);
            JSONObject jsonObject = new JSONObject();
            // A JSONException leaves the object holding only the keys put so far, and that object
            // is still fired.
            try {
                jsonObject.put("event", "onTimeout");
                jsonObject.put("audioData", audioData);
                // The duration is sent as a string, so 3 becomes "3".
                jsonObject.put("duration", String.valueOf(duration));
                jsonObject.put("audioFile", audioFile);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RecorderManager.getCallbackContext(this.recorder.recorder).fireEvent(jsonObject.toString());
        } else if (RecorderManager.getCallbackContext(this.recorder.recorder) != null) {
            Logger.debug("WXMediaRecorder", "mWVCallBackContext success");
            RecorderManager.getCallbackContext(this.recorder.recorder).success(callback);
        }
    }
}
