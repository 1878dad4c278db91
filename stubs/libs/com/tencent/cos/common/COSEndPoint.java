// Stand-in for the Tencent COS (legacy v4) SDK, which the Maven registry does not serve: only the
// members the app calls. The cloud cannot be reached here, so uploads are kept in a local folder.
package com.tencent.cos.common;

public enum COSEndPoint {
    COS_GZ
}
