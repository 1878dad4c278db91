// Stand-in for the Umeng share SDK, which the Maven registry does not serve: only the members the
// app calls. Third-party sharing and sign-in cannot be reached here: they report an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * {@link SHARE_MEDIA#MORE} opens the system share sheet with the text (or the web card's title,
     * description and URL); any other platform reports an error to the callback.
     */
    public void share() {
        if (platform == SHARE_MEDIA.MORE) {
            String body = text != null ? text
                    : web == null ? "" : web.getTitle() + "\n" + web.getDescription() + "\n" + web.toUrl();
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, body);
            activity.startActivity(Intent.createChooser(send, null));
        } else if (callback != null) {
            callback.onError(platform, new UnsupportedOperationException("Sharing to " + platform + " is not available"));
        }
    }
}
