/*
 * Builds a COS client and a put request from the signed parameters and the local file, then
 * uploads the file in one call; nothing is kept between calls.
 */
package app.util

import com.tencent.cos.COSClient
import com.tencent.cos.COSConfig
import com.tencent.cos.common.COSEndPoint
import com.tencent.cos.model.PutObjectRequest
import com.tencent.cos.model.PutObjectResult
import com.zenlazo.learn.app.common.upload.TencentCosParams
import com.zenlazo.learn.common.base.appContext
import java.io.File

/** Uploads a file to the object store with the signed parameters the API hands out (moved out of WordPaging). */
object CosUpload {
  @JvmStatic
  fun uploadToCos(tencentCosParams: TencentCosParams, file: File): PutObjectResult {
    // The endpoint is fixed to COS_GZ over https; bucket, path and signature come from
    // tencentCosParams.
    var config = COSConfig().apply {
      setEndPoint(COSEndPoint.COS_GZ)
      setHttpProtocol("https")
    }
    // A new client is created for every upload, using the application context and
    // tencentCosParams.appid.
    val cosClient = COSClient(appContext(), tencentCosParams.appid, config, null)
    val putObjectRequest = PutObjectRequest().apply {
      setBucket(tencentCosParams.bucket)
      setCosPath(tencentCosParams.cosPath)
      setSrcPath(file.absolutePath)
      setSign(tencentCosParams.sign)
      // The size is read here, when the request is built, before the upload starts.
      setFilesize(file.length())
    }
    // The PutObjectResult is returned without inspection, so the caller decides what counts as
    // success.
    return cosClient.putObject(putObjectRequest)
  }
}
