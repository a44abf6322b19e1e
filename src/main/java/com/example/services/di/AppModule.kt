/*
 * Supplies app-wide Hilt singletons: one Retrofit-built ApiService over its own OkHttp client, and
 * one Repository that wraps it. Because provideRepository takes the ApiService as a parameter,
 * Hilt builds the service first, and every Repository injection reuses that same client and
 * service.
 */
package com.example.services.di

import com.example.services.api.ApiService
import com.example.services.repository.Repository
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideRetrofit() : ApiService{
        // Logs each call at BASIC level and asks the interceptor to add JSON Content-Type and
        // Accept headers; connect and read wait up to 120 seconds, while the write timeout stays
        // at OkHttp's default.
        val client = OkHttpClient.Builder()
            .addInterceptor(
                LoggingInterceptor.Builder()
                    .setLevel(Level.BASIC)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json")
                    .build())
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
        // The base URL comes from the services.base_url system property (default below). Retrofit
        // needs it to end in "/"; relative paths such as "user/profile" resolve under it.
        return Retrofit.Builder()
        .baseUrl(System.getProperty("services.base_url", "https://services.example/api/"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build().create(ApiService::class.java)
    }

    /**
     * Scoped to the singleton component, so the whole app process shares one Repository.
     */
    @Provides
    @Singleton
    fun provideRepository(apiService: ApiService) : Repository{
        return Repository(apiService)
    }
}
