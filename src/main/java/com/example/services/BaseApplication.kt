/*
 * Starts the Hilt-enabled application, readies the shared Prefrence store with the application
 * context, and forces light mode for every AppCompat screen.
 */
package com.example.services

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate

import com.example.services.sessionManager.Prefrence

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class BaseApplication : Hilt_BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        Prefrence.init(applicationContext)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
