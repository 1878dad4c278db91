package app.picture.engine;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import compress.CompressItem;
import compress.CompressTask;
import compress.FileCompressItem;
import compress.KanjiSegmentViewModel;
import compress.LiveDataObserver;
import compress.UriCompressItem;

/**
 * Compression engine for the picture selector: each source becomes a CompressItem and is queued on
 * one serial executor.
 */
public final class CompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        CompressTask.CompressTaskBuilder compressTaskBuilder = new CompressTask.CompressTaskBuilder();
        compressTaskBuilder.context = context;
        compressTaskBuilder.items = new ArrayList<>();
        int i = -1;
        // Entries are read as Object so String and File entries match even though the list is
        // typed Uri; i stays the entry's position in source.
        for (Object item : source) {
            i++;
            if (item instanceof String) {
                compressTaskBuilder.items.add(new LiveDataObserver((String) item,i));
            } else if (item instanceof File) {
                compressTaskBuilder.items.add(new FileCompressItem((File) item, i));
            } else if (item instanceof Uri) {
                compressTaskBuilder.items.add(new UriCompressItem(compressTaskBuilder, (Uri) item, i));
            } else {
                // Any other type aborts the whole call before any item is queued.
                throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
            }
        }
        CompressTaskHolder compressTaskHolder = new CompressTaskHolder();
        ListenerHolder listenerHolder = new ListenerHolder(call);
        CompressTask compressTask = new CompressTask();
        compressTask.context = null;
        compressTask.listenerHolder = listenerHolder;
        compressTask.quality = 100;
        compressTask.taskHolder = compressTaskHolder;
        // compressTask is the handler's callback, so its messages are handled on the main thread.
        compressTask.handler = new Handler(Looper.getMainLooper(), compressTask);

        ArrayList<CompressItem> items = compressTaskBuilder.items;
        if (items == null || items.size() == 0) {
            // Nothing to compress: report an empty result right away
            if (listenerHolder.listener != null) {
                listenerHolder.listener.onCallback("", null);
            }
            return;
        }
        Iterator<CompressItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            CompressItem next = iterator.next();
            Context context1 = compressTaskBuilder.context;
            // SERIAL_EXECUTOR runs one task at a time in submission order, so items finish in
            // source order.
            AsyncTask.SERIAL_EXECUTOR.execute(new KanjiSegmentViewModel(compressTask, context1, next));
            // Each item is dropped once queued, so the builder's list ends empty.
            iterator.remove();
        }
    }
}
