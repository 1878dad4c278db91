/*
 * Adapts one object to several callback roles, each of which casts the untyped target field to the
 * type its role needs. As a Retrofit callback it resumes a coroutine continuation with the body, a
 * null-body error or an HttpException, and as a Gson object constructor it turns target, an
 * EnumSet type, into an empty EnumSet. Calling a role whose expected type target does not hold
 * throws at the cast.
 */
package app.glue

import android.content.Context
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.Continuation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

class RewardCallback : ObjectConstructor<Any>, Callback<Any?> {

    /**
     * 按调用场景分别持有协程、图片加载器、AppBarLayout、页面等对象
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Leaves target null, so every role method on such an instance fails its cast; getInstance
     * builds the shared instance this way.
     */
    constructor()

    companion object {

        /**
         * 单例
         */
        @JvmField
        var instance: RewardCallback? = null

        @JvmStatic
        fun getInstance(): RewardCallback {
            // Lazily creates the shared instance on the first call and returns that same object
            // afterwards.
            if (instance == null) {
                instance = RewardCallback()
            }
            return instance!!
        }

    }

    /**
     * Transport or conversion failures reported by Retrofit fail the coroutine with that same
     * Throwable.
     */
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        (target as Continuation<Any?>).resumeWith(Result.failure(e))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val continuation = target as Continuation<Any?>
        // If the response is not successful, the coroutine fails with an HttpException that wraps the
        // response.
        if (response.isSuccessful) {
            val body = response.body()
            // A successful response with no body cannot satisfy a non-null return type, so the
            // coroutine fails with a message naming the interface method, read from the Invocation
            // tag on the request.
            if (body == null) {
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val declaringClass = method.declaringClass
                val message = "Response from " + declaringClass.name + "." + method.name +
                        " was null but response body type was declared as non-null"
                continuation.resumeWith(Result.failure(KotlinNullPointerException(message)))
                // Returning here keeps the continuation from being resumed a second time, which
                // would throw.
                return
            }
            continuation.resumeWith(Result.success(body))
            return
        }
        continuation.resumeWith(Result.failure(HttpException(response)))
    }

    fun getDeviceId(): String? {
        return com.alipay.sdk.m.x.b.b(null, target as Context)
    }

    /**
     * For example, with EnumSet<TimeUnit> as target, the first type argument TimeUnit is a Class,
     * so an empty EnumSet of TimeUnit is returned.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        val elementType = type.actualTypeArguments[0]
        // A type variable or wildcard argument is not a Class, so no element type is known and
        // Gson receives a JsonIOException.
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }
}
