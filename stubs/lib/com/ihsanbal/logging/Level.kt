// Stand-in for the ihsanbal logging interceptor's Level (com.ihsanbal.logging, not served).
package com.ihsanbal.logging

import okhttp3.logging.HttpLoggingInterceptor

enum class Level(internal val okHttpLevel: HttpLoggingInterceptor.Level) {
    /** Request and response lines. */
    BASIC(HttpLoggingInterceptor.Level.BASIC)
}
