/*
 * Initialises Firebase when the app process starts and sets Remote Config to fetch new values at
 * most once an hour (3600 seconds).
 */
package com.example.wallpaperappv1

import android.app.Application

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        })
    }
}
