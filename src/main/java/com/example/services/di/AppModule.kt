package com.example.services.di

import com.example.services.api.ApiService
import com.example.services.repository.Repository
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object AppModule {

    /**
     * Singleton, so the whole app shares one OkHttpClient and one ApiService.
     */
    @Provides
    @Singleton
    fun provideRetrofit() : ApiService{
        // Connect and read each wait up to 120 seconds before failing.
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
        // Retrofit needs the base URL to end in "/"; relative paths such as "user/profile" resolve
        // under its api/ segment.
        return Retrofit.Builder()
        .baseUrl("https://services.example/api/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build().create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideRepository(apiService: ApiService) : Repository{
        return Repository(apiService)
    }
}
