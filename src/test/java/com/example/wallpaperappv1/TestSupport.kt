package com.example.wallpaperappv1

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import stubs.PexelsStub

/** The Pexels stand-in of stubs/, started once; the app's API calls go to it. */
val pexels: PexelsStub by lazy {
    PexelsStub().also { System.setProperty("pexels.baseUrl", it.baseUrl) }
}

/** Runs the main looper until done() holds, while the threads of Paging, Retrofit and Glide work. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The next activity that activity started, which must be of class expected. */
fun nextStarted(activity: Activity, expected: Class<*>): Intent {
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(expected.name, intent?.component?.className)
    return intent
}
