/*
 * Keeps a result callback in a final field, which CompressEngine's Luban listener reads and skips
 * when null.
 */
package app.picture.engine;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public final class ListenerHolder {

    public final OnKeyValueResultCallbackListener listener;

    public ListenerHolder(OnKeyValueResultCallbackListener listener) {
        this.listener = listener;
    }
}
