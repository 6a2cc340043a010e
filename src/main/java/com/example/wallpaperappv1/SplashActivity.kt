package com.example.wallpaperappv1

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.wallpaperappv1.utils.PrefUtil
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

class SplashActivity : AppCompatActivity() {

    companion object {
        /** The Pexels API key, from Remote Config's "api_key". */
        var apikeyfsplash = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val remoteConfig = Firebase.remoteConfig
        // Whether or not the fetch succeeds, the key is what Remote Config holds now.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            apikeyfsplash = remoteConfig.getString("api_key")
            if (PrefUtil(this).getBool("first_time")) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                startActivity(Intent(this, CategoryActivity::class.java))
            }
            finish()
        }
    }
}
