// Stand-in for the Tencent COS (legacy v4) SDK, which the Maven registry does not serve: only the
// members the app calls. The cloud cannot be reached here, so uploads are kept in a local folder.
package com.tencent.cos;

import com.tencent.cos.common.COSEndPoint;

public class COSConfig {
    private COSEndPoint endPoint;
    private String httpProtocol;

    public void setEndPoint(COSEndPoint endPoint) {
        this.endPoint = endPoint;
    }

    public void setHttpProtocol(String httpProtocol) {
        this.httpProtocol = httpProtocol;
    }
}
