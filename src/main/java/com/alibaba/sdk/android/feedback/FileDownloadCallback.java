/*
 * Receives downloaded file bytes for a cache manager. On success it saves the bytes under the
 * cache directory, restarts the manager's scroll config on the saved file and posts a callback
 * task to the main thread. On null bytes it posts a status task instead.
 */
package com.alibaba.sdk.android.feedback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class FileDownloadCallback implements DownloadListener {

    public final CacheManager cacheManager;
    public final String fileName;

    public FileDownloadCallback(CacheManager cacheManager, String fileName) {
        this.cacheManager = cacheManager;
        this.fileName = fileName;
    }

    @Override
    public void onDownloaded(byte[] fileBytes) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable runnable;
        if (fileBytes != null) {
            CacheManager.saveFile(this.cacheManager, CacheDirectory.getPath(), fileName, fileBytes);
            // The scroll config is created lazily, so the first successful download installs one.
            if (CacheManager.getScrollConfig(cacheManager) == null) {
                CacheManager.setScrollConfig(cacheManager, new BannerScrollConfig());
            }

            // Stops a running config first, so start is never called on a config that is already
            // running.
            if (CacheManager.getScrollConfig(cacheManager).isRunning()) {
                CacheManager.getScrollConfig(cacheManager).stop();
            }

            File file = new File(CacheDirectory.getPath() + File.separator + fileName);
            CacheManager.getScrollConfig(cacheManager).start(file.getAbsolutePath(), CacheManager.getListener(cacheManager));
            runnable = new NotifyCallbackTask(this);
        } else {
            runnable = new NotifyStatusTask(this);
        }
        // Both outcomes are delivered on the main looper, whichever thread called onDownloaded.
        mainHandler.post(runnable);
    }
}
