/*
 * Holds the app id, bucket, cos path and signature for an upload.
 */
package com.zenlazo.learn.app.common.upload

import com.zenlazo.learn.app.common.base.BaseEntity

data class TencentCosParams(var appid: String, var bucket: String, var cosPath: String, var sign: String) :
    BaseEntity()
