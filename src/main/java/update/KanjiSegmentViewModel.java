/*
 * Carries one check's settings in public fields that the caller fills and is driven by
 * CheckUpdateTask: parseInfo copies the answer into bannerScrollConfig, then checkFinished
 * publishes the result to UpdateState and shows a toast or the update dialog. reportError serves
 * failures from either step. Three contexts are used, context for the up-to-date toast,
 * updatePrompter.context for the dialog and failureListener.context for error toasts, so each must
 * be set for the path that reads it.
 */
package update;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.update.UpdateDialogListener;
import app.update.UpdateState;

import com.zenlazo.learn.common.update.DefaultDialogDownloadListener;
import com.zenlazo.learn.common.update.DefaultFailureListener;
import com.zenlazo.learn.common.update.DefaultUpdatePrompter;
import com.zenlazo.learn.common.update.UpdateError;
import com.zenlazo.learn.common.update.UpdateManager;

import org.json.JSONException;
import org.json.JSONObject;

import util.CacheDirs;

/**
 * One update check: reads the answer of the check address, then offers the new version or, for a
 * check the user started (showDialog), says that there is none or that the check failed.
 */
public final class KanjiSegmentViewModel {
    /**
     * When false, no up-to-date or failure toast is shown, though an available update still opens
     * the dialog.
     */
    public boolean showDialog;
    public DefaultDialogDownloadListener downloadListener;
    /**
     * Must be non-null before parseInfo, which writes into it; set to null when the answer cannot
     * be parsed.
     */
    public BannerScrollConfig bannerScrollConfig;
    public Context context;
    public String url;
    public DefaultUpdatePrompter updatePrompter;
    public DefaultFailureListener failureListener;
    public CacheDirs cacheDirs;

    /**
     * Reads {"hasUpdate", "versionName", "updateContent", "url"}; an unreadable answer is reported
     * as error 2005 and leaves nothing to finish.
     */
    public void parseInfo(String json) {
        try {
            JSONObject info = new JSONObject(json);
            // optBoolean yields false for a missing or non-boolean hasUpdate, so such an answer
            // counts as no update; only text that is not a JSON object throws.
            bannerScrollConfig.hasUpdate = info.optBoolean("hasUpdate");
            bannerScrollConfig.version = info.optString("versionName");
            bannerScrollConfig.updateContent = info.optString("updateContent");
            bannerScrollConfig.url = info.optString("url");
        } catch (JSONException e) {
            bannerScrollConfig = null;
            reportError(new UpdateError(2005));
        }
    }

    public void checkFinished() {
        if (bannerScrollConfig == null) {
            return;
        }
        // Set for silent checks too, so code reading UpdateState sees the result of every
        // completed check.
        UpdateState.hasUpdate = bannerScrollConfig.hasUpdate;
        if (UpdateState.loggingEnabled) {
            Log.i("ezy.update", "checked, update: " + bannerScrollConfig.hasUpdate);
        }
        if (!bannerScrollConfig.hasUpdate) {
            if (showDialog) {
                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Install (the downloaded file, else download it first), ignore this version, or later.
        UpdateDialogListener listener = new UpdateDialogListener(this);
        AlertDialog.Builder dialog = new AlertDialog.Builder(updatePrompter.context)
                .setTitle("发现新版本 " + bannerScrollConfig.version)
                .setMessage(bannerScrollConfig.updateContent)
                .setCancelable(!UpdateManager.isForceUpdate)
                .setPositiveButton("立即更新", listener);
        // A forced update leaves only the install button, and with cancelable off neither back nor
        // an outside tap dismisses the dialog.
        if (!UpdateManager.isForceUpdate) {
            dialog.setNegativeButton("以后再说", listener).setNeutralButton("忽略该版本", listener);
        }
        dialog.show();
    }

    public void reportError(UpdateError error) {
        if (UpdateState.loggingEnabled) {
            Log.i("ezy.update", "check failed: " + error.code);
        }
        // The code goes into the toast text, so 2004, a failed request, can be told from 2005, an
        // unreadable answer.
        if (showDialog) {
            Toast.makeText(failureListener.context, "检查更新失败(" + error.code + ")", Toast.LENGTH_SHORT).show();
        }
    }
}
