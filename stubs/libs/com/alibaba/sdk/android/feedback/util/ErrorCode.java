// Stand-in for the Aliyun feedback SDK classes that the tree does not hold and the Maven registry
// does not serve: only the members the app calls. The feedback service cannot be reached here.
package com.alibaba.sdk.android.feedback.util;

public enum ErrorCode {
    UNKNOWN_ERROR(-1);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The error with [code], or UNKNOWN_ERROR. */
    public static ErrorCode getErrorCode(int code) {
        for (ErrorCode error : values()) {
            if (error.code == code) {
                return error;
            }
        }
        return UNKNOWN_ERROR;
    }
}
