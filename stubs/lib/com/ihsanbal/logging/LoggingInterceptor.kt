// Stand-in for the ihsanbal logging interceptor (com.ihsanbal.logging, not served): sets the given
// headers on each request and hands it to OkHttp's HttpLoggingInterceptor, which logs it through
// android.util.Log (tag "OkHttp").
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor private constructor(
    private val headers: List<Pair<String, String>>,
    level: Level
) : Interceptor {

    private val logging = HttpLoggingInterceptor { message -> Log.d(TAG, message) }.setLevel(level.okHttpLevel)

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((name, value) in headers) builder.header(name, value)
        val request = builder.build()
        return logging.intercept(object : Interceptor.Chain by chain {
            override fun request() = request
        })
    }

    class Builder {
        private val headers = ArrayList<Pair<String, String>>()
        private var level = Level.BASIC

        fun setLevel(level: Level) = apply { this.level = level }

        fun addHeader(name: String, value: String) = apply { headers.add(name to value) }

        fun build() = LoggingInterceptor(headers.toList(), level)
    }

    private companion object {
        const val TAG = "OkHttp"
    }
}
