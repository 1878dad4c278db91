package com.zenlazo.learn.app.common.network

import net.landevex.AuthInterceptor
import net.landevex.SignedRequestInterceptor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Host that the API's URLs in NetworkApi2 name. */
private const val API_HOST = "en.api.example"

/**
 * The setting that points the client at another server: the system property `learn.api.base`
 * (e.g. http://127.0.0.1:8090/). Unset, requests go to the addresses that NetworkApi2 names.
 */
private val apiBaseOverride = Interceptor { chain ->
    val base = System.getProperty("learn.api.base")
    val request = chain.request()
    if (base.isNullOrEmpty() || request.url.host != API_HOST) {
        chain.proceed(request)
    } else {
        chain.proceed(request.newBuilder().url(request.url.onServer(base.toHttpUrl())).build())
    }
}

/** This address with [server]'s scheme, host and port, keeping its path and query. */
private fun HttpUrl.onServer(server: HttpUrl): HttpUrl =
    newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()

@get:JvmName("apiServiceInstance")
val apiService: NetworkApi2 by lazy {
    val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(AuthInterceptor())
        .addInterceptor(SignedRequestInterceptor())
        .addInterceptor(apiBaseOverride)
        .build()
    Retrofit.Builder()
        .baseUrl("https://$API_HOST/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(NetworkApi2::class.java)
}

fun getApiService(): NetworkApi2 = apiService

/**
 * The address of a media file (image, audio, animation) or the update check that the API or the
 * code names: a path is taken relative to the API's server. With `learn.api.base` set, every such
 * address goes to that server, an absolute one keeping its path; unset, it stays as it is.
 */
fun mediaUrl(path: String?): String {
    if (path.isNullOrEmpty()) return ""
    val override = System.getProperty("learn.api.base").takeUnless { it.isNullOrEmpty() }?.toHttpUrl()
    if (path.contains("://")) {
        val url = path.toHttpUrlOrNull() ?: return path
        return override?.let { url.onServer(it).toString() } ?: path
    }
    return (override ?: "https://$API_HOST/".toHttpUrl()).resolve(path)?.toString() ?: path
}
