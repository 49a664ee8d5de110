/*
 * Logs each outgoing OkHttp request through Timber at debug level, then forwards it to the rest of
 * the chain.
 */
package com.evdavik.translator.data.network

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class HttpRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Rebuilding with the original URL leaves the request unchanged.
        val request = originalRequest.newBuilder()
            .url(originalRequest.url)
            .build()

        Timber.d(request.toString())
        return chain.proceed(request)
    }

}
