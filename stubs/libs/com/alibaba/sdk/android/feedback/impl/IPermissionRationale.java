// Stand-in for the Aliyun feedback SDK classes that the tree does not hold and the Maven registry
// does not serve: only the members the app calls. The feedback service cannot be reached here.
package com.alibaba.sdk.android.feedback.impl;

/** Marks an object that explains a permission request; no member is called. */
public interface IPermissionRationale {
}
