// Stand-in for the Umeng share SDK, which the Maven registry does not serve: only the members the
// app calls. Third-party sharing and sign-in cannot be reached here: they report an error.
package com.umeng.socialize.bean;

/**
 * Only six platforms, where Umeng's enum lists many more.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, MORE
}
