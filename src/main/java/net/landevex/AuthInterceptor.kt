/*
 * Sets a bearer Authorization header carrying the current user's session token on every request,
 * replacing any earlier value, then proceeds.
 */
package net.landevex

import com.zenlazo.learn.app.account.common.UserSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 添加token的拦截器
 */
class AuthInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val newRequest = chain.request().newBuilder()
    newRequest.header(
      "Authorization",
      "Bearer ${UserSession.currentUser?.sessionToken ?: ""}"
    )
    newRequest.build()
    return chain.proceed(newRequest.build())
  }
}
