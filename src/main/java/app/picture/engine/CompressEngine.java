package app.picture.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Compression engine for the picture selector: Luban compresses the sources one at a time, in
 * order, and each result is reported on the main thread.
 */
public final class CompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        ListenerHolder listenerHolder = new ListenerHolder(call);
        if (source == null || source.size() == 0) {
            // Nothing to compress: report an empty result right away
            if (listenerHolder.listener != null) {
                listenerHolder.listener.onCallback("", null);
            }
            return;
        }
        // Sources must be String, File or Uri, else Luban aborts the whole call before any item is
        // queued. A source that fails to compress is reported with a null path. Every source is
        // compressed into the app's cache (no size threshold: Luban can't size a content:// source
        // and would hand it back unchanged, and the picker keeps only a copy in the app's folder).
        Luban.with(context).load(source).ignoreBy(0).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String key, File file) {
                if (listenerHolder.listener != null) {
                    listenerHolder.listener.onCallback(key, file.getAbsolutePath());
                }
            }

            @Override
            public void onError(String key, Throwable e) {
                if (listenerHolder.listener != null) {
                    listenerHolder.listener.onCallback(key, null);
                }
            }
        }).launch();
    }
}
