package com.example.wallpaperappv1.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * The settings tab's links: the privacy policy, sharing the app and rating it in the store.
 */
class AppInfoUtil(private val activity: Activity) {
    private val storePage = "https://play.google.com/store/apps/details?id=" + activity.packageName

    fun openPrivacy() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)))
    }

    fun shareApp() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, "Get beautiful wallpapers: $storePage")
        activity.startActivity(Intent.createChooser(intent, "Share via"))
    }

    fun rateApp() {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            // no store app: the store's web page
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storePage)))
        }
    }

    companion object {
        // placeholder address: the app's real policy page is not part of this code
        const val PRIVACY_POLICY_URL = "https://example.com/wallpaperappv1/privacy-policy"
    }
}
