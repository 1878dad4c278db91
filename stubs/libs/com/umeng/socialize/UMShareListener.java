// Stand-in for the Umeng share SDK, which the Maven registry does not serve: only the members the
// app calls. Third-party sharing and sign-in cannot be reached here: they report an error.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Only onError is declared, unlike Umeng's listener, which also has onStart, onResult and
 * onCancel.
 */
public interface UMShareListener {
    void onError(SHARE_MEDIA platform, Throwable error);
}
