// Stand-in for the Umeng share SDK, which the Maven registry does not serve: only the members the
// app calls. Third-party sharing and sign-in cannot be reached here: they report an error.
package com.umeng.socialize.media;

import android.content.Context;

/** An image given by URL. */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        // The URL is only stored; nothing in this stub reads it.
        this.url = url;
    }
}
