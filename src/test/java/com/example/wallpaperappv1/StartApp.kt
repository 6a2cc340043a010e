package com.example.wallpaperappv1

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (mvn -B test -Dtest=StartApp): the app as Android starts it, its manifest's
 * LAUNCHER activity, against the Pexels stand-in; prints every screen it reaches. On a first run
 * it picks three categories, as a user would, to reach the home feed.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    // Paging's JVM build prints its own log on standard output: the screens go to the real one
    private val out = System.out

    @Test
    fun start() {
        System.setOut(java.io.PrintStream(java.io.OutputStream.nullOutputStream()))
        pexels
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            waitUntil { if (screen is SplashActivity) screen.isFinishing else screen.contentShown() }
            show(screen)
            if (screen is CategoryActivity) {
                listOf(R.id.NatureCatBtn, R.id.LoveCatBtn, R.id.QuoteCatBtn).forEach { screen.findViewById<View>(it).performClick() }
                out.println("  (picked Nature, Love and Quote)")
                screen.findViewById<View>(R.id.picl3button).performClick()
            }
            intent = shadowOf(screen).nextStartedActivity
        }
    }

    /** Shown once every list on the screen holds items. */
    private fun Activity.contentShown() =
        views(window.decorView).filterIsInstance<RecyclerView>().all { (it.adapter?.itemCount ?: 0) > 0 }

    private fun show(screen: Activity) {
        out.println("== ${screen.javaClass.simpleName}")
        for (v in views(screen.window.decorView)) {
            if (!v.isShown) continue
            if (v is TextView && v.text.isNotBlank()) out.println("  \"${v.text}\"")
            if (v is RecyclerView) out.println("  [${resources(v)}: ${v.adapter?.itemCount ?: 0} items]")
        }
    }

    private fun resources(v: View) = v.resources.getResourceEntryName(v.id)

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
