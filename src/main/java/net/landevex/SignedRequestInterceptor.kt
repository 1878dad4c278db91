/*
 * Wraps each request body in an encrypted, signed envelope and unwraps encrypted data in
 * successful responses. Device and app values are read once in the companion and reused for every
 * call. The request body is read out, encrypted by one of two schemes chosen by URL, and sent as a
 * JSON object of those values plus a timestamp, a nonce and a hash. On the way back, the whole
 * response body is buffered and any non-empty "data" string is decrypted and put back in place, so
 * callers see plain JSON.
 */
package net.landevex

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import com.zenlazo.learn.app.common.utils.AesKeyHolder
import com.zenlazo.learn.app.common.utils.CryptoUtils
import com.zenlazo.learn.common.base.appContext
import formatter.DWordFormatter
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import signature.SignatureHelper
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class SignedRequestInterceptor : Interceptor {
  companion object {
    // 应用版本
    @JvmField
    val APP_VERSION: String = try {
      appContext().run {
        try {
          packageManager.getPackageInfo(packageName, 0)?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
          null
        }
      } ?: "1.0.0"
    } catch (e: Exception) {
      "1.0.0"
    }

    @JvmField
    val CHANNEL: String  = try {
      val appInfo = appContext().packageManager
        .getApplicationInfo(appContext().packageName, PackageManager.GET_META_DATA)
      appInfo.metaData?.let { it.get("UMENG_CHANNEL").toString() } ?: ""

    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
      ""
    }

    /**
     * Generated once as a 32-character hex string from a random UUID and stored, so later launches
     * read the same value until the app's data is cleared.
     */
    @JvmField
    val unique_id: String = appContext()
      .getSharedPreferences("pref_name_unique_id", Context.MODE_PRIVATE)
      .run {
        var uniqueId = getString("unique_id", "")
        if (TextUtils.isEmpty(uniqueId)) {
          uniqueId = UUID.randomUUID().toString().replace("-", "")
          edit().putString("unique_id", uniqueId).apply()
        }
        uniqueId!!
      }

    @JvmField
    val SV: String = Build.VERSION.RELEASE

    @JvmField
    val BR: String = Build.BRAND

    @JvmField
    val MO: String = Build.MODEL

    @JvmField
    val MA: String = Build.MANUFACTURER

    /**
     * 应用签名
     */
    @JvmField
    val ST: String = SignatureHelper.getSignatures(appContext(), appContext().packageName)
      .takeIf { it.isNotEmpty() }
      ?.let { CryptoUtils.encrypt(it[0]) } ?: ""

    @JvmField
    val jsonMediaType = "application/json; charset=utf-8".toMediaType()
  }
  
  override fun intercept(chain: Interceptor.Chain): Response {
    val startNs = System.nanoTime()
    var request = chain.request()
    // Requests without a body go through unmodified; only bodies are wrapped.
    request.body?.let { body ->
      val originalJson = body.let {
        Buffer().apply {
          it.writeTo(this)
        }
          .readString(StandardCharsets.UTF_8)
      }
      // 进行加密
      val cryptText: String = if (request.url.toString().startsWith("https://en.api.example/")) {
        try {
          val keySpec = try {
            SecretKeySpec(AesKeyHolder.key, "AES")
          } catch (e: Exception) {
            e.printStackTrace()
            throw e
          }
          val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
          val ivSpec = IvParameterSpec(ByteArray(16)) // 16字节的全0数组
          cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
          Base64.encodeToString(cipher.doFinal(originalJson.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
          e.printStackTrace()
          ""
        }
      } else {
        // 进行加密
        CryptoUtils.encrypt(originalJson)
      }

      val params = hashMapOf("data" to cryptText)
        .apply {
          put("st", ST)
          val ts = System.currentTimeMillis().toString()
          put("ts", ts)
          val nonce = UUID.randomUUID().toString().replace("-", "")
          put("nonce", nonce)
          put("ver", APP_VERSION)
          put("cha", CHANNEL)
          put("i", unique_id)
          put("mac", "")
          put("sv", SV)
          put("br", BR)
          put("mo", MO)
          put("ma", MA)
          val cryptData = get("data")
          // The hash covers data, st, ts, nonce, ver, cha and i, in this order, between two fixed
          // strings; sv, br, mo, ma and mac are sent but not signed.
          put("sign",
            DWordFormatter.hash(StringBuilder()
              .append("hello!")
              .append(cryptData ?: "")
              .append(ST)
              .append(ts)
              .append(nonce)
              .append(APP_VERSION)
              .append(CHANNEL)
              .append(unique_id)
              .append("SIGN_SALT")
              .toString()))
        }
      val newContent = JSONObject(params as Map<String, Any>).toString()
      request = request.newBuilder()
        .run {
          // post() sets the method to POST whatever the original was, with the envelope as a UTF-8
          // JSON body.
          post(newContent.toRequestBody(jsonMediaType))
        }
        .build()
    }

    val response = chain.proceed(request)
    // 响应体
    val tookMs = (System.nanoTime() - startNs) / 1000_000
    // Failed responses are returned untouched.
    if (response.isSuccessful) {
      val body = response.body!!
      val source = body.source()
      source.request(Long.MAX_VALUE) // Buffer the entire body.
      val buffer = source.buffer

      var charset: Charset = StandardCharsets.UTF_8
      val contentType = body.contentType()
      if (contentType != null) {
        charset = contentType.charset(charset)!!
      }
      // 尝试解密
      val result = buffer.clone().readString(charset)
      var decryptedResult = result
      try {
        // Example: {"code":0,"data":"…"} whose data decrypts to {"results":[1,2]} becomes
        // {"code":0,"data":[1,2]}; decrypted data that is an object without results replaces data
        // as that object, and non-JSON plaintext is stored as a string.
        val jsonObj = JSONObject(result)
        val resultData = jsonObj.optString("data", "")
        if (!TextUtils.isEmpty(resultData)) {
          val decryptData =
            DWordFormatter.decrypt(resultData, response.request.url.toString())
          try {
            val jsonData = JSONObject(decryptData)
            val jsonArray = jsonData.optJSONArray("results")
            if (jsonArray == null) {
              jsonObj.put("data", jsonData)
            } else {
              jsonObj.put("data", jsonArray)
            }
            decryptedResult = jsonObj.toString()
          } catch (e: JSONException) {
            jsonObj.put("data", decryptData)
            decryptedResult = jsonObj.toString()
          }
        }
      } catch (e: JSONException) {
        // not JSON: the body is passed on unchanged
      }

      // The rebuilt body keeps the original content type, and its length matches the rewritten
      // text.
      return response.newBuilder()
        .body(decryptedResult.toResponseBody(contentType))
        .build()
    }
    return response
  }
}
