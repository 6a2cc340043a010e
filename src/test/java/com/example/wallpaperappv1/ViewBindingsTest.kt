/*
 * Checks that every class whose source file sits in the databinding folder builds its layout
 * through its static inflate(LayoutInflater), and that none of its public fields is left null
 * afterwards.
 */
package com.example.wallpaperappv1

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    @Test
    fun everyBindingInflatesItsLayoutWithEveryView() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_WallpaperAppV1))
        // The path is relative to the working directory, so the test must run from the module
        // root; otherwise list() returns null and !! throws.
        val names = File("src/main/java/com/example/wallpaperappv1/databinding").list()!!.map { it.removeSuffix(".java") }
        // Pinning the count makes an added or removed binding file fail here until the number is
        // updated.
        assertEquals(16, names.size)
        for (name in names) {
            val type = Class.forName("com.example.wallpaperappv1.databinding.$name")
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            // Class.fields covers public fields only, including inherited ones, and the message
            // names the binding and field that came out null.
            for (field in type.fields) assertNotNull("$name.${field.name}", field.get(binding))
        }
    }
}
