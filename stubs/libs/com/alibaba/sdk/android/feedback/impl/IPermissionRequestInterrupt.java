// Stand-in for the Aliyun feedback SDK classes that the tree does not hold and the Maven registry
// does not serve: only the members the app calls. The feedback service cannot be reached here.
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

/** Called before the feedback page asks for permissions; the app may explain or cancel. */
public interface IPermissionRequestInterrupt {
    void interrupt(Context context, String key, String[] permissions, InterruptCallback callback);
}
