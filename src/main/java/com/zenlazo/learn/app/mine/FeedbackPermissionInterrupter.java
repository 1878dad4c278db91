/*
 * Feedback SDK permission-request interrupter that, instead of going straight on, shows a dialog
 * explaining why album access is needed and lets the user decide.
 */
package com.zenlazo.learn.app.mine;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt;
import com.alibaba.sdk.android.feedback.impl.InterruptCallback;
import com.zenlazo.learn.R;

/**
 * <pre>
 *     desc   : 反馈权限中断器
 * </pre>
 */
public final class FeedbackPermissionInterrupter implements IPermissionRequestInterrupt {
    @Override
    public void interrupt(Context context, String s, String[] strings, InterruptCallback callback) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.Dialog);
        alert.setTitle("温馨提示");
        alert.setMessage("上传图片功能需要访问你的相册，请授权我们外部存储访问权限以访问相册，是否同意授权？");
        // Confirm resumes the request through goOnRequest and Cancel ends it through stopRequest;
        // both listeners share the callback passed in.
        alert.setPositiveButton("确定", new ContinueRequestListener(callback));
        alert.setNegativeButton("取消", new CancelRequestListener(callback));
        alert.show();
    }
}
