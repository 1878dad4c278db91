// Stand-in for the Tencent COS (legacy v4) SDK, which the Maven registry does not serve: only the
// members the app calls. The cloud cannot be reached here, so uploads are kept in a local folder.
package com.tencent.cos.model;

public class PutObjectRequest {
    private String bucket;
    private String cosPath;
    private String srcPath;
    private String sign;
    private long filesize;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }
}
