/*
 * Drives CategoryActivity through Robolectric. Clicking category buttons toggles their selection,
 * and the confirm button's label and tint follow how many are picked. Confirming with enough picks
 * writes them to PrefUtil as one query string, sets first_time, starts MainActivity and finishes.
 * The back button and system back both open an exit dialog that either stays or finishes.
 */
package com.example.wallpaperappv1

import android.app.AlertDialog
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.wallpaperappv1.utils.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CategoryActivityTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * activity, already created and resumed by setup().
     */
    private val controller = Robolectric.buildActivity(CategoryActivity::class.java).setup()
    private val activity = controller.get()
    private val binding = activity.binding

    @Test
    fun threePickedCategoriesMakeTheHomeQuery() {
        // With nothing picked, confirming must neither finish the activity nor store a query.
        binding.picl3button.performClick()
        assertFalse(activity.isFinishing)
        assertNull(PrefUtil(activity).getString("selected_query"))

        binding.NatureCatBtn.performClick()
        binding.LoveCatBtn.performClick()
        assertEquals("Pick 3 or more", binding.picl3button.text.toString())
        binding.QuoteCatBtn.performClick()
        assertTrue(binding.QuoteCatBtn.isSelected)
        assertEquals("Meet your home feed", binding.picl3button.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.category_button), binding.picl3button.backgroundTintList!!.defaultColor)

        // Deselecting Love drops the count from three to two, so the label and tint go back.
        binding.LoveCatBtn.performClick()
        assertFalse(binding.LoveCatBtn.isSelected)
        assertEquals("Pick 3 or more", binding.picl3button.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.pick_3), binding.picl3button.backgroundTintList!!.defaultColor)
        binding.VehCatBtn.performClick()

        binding.picl3button.performClick()
        // Each remaining pick is prefixed with " + "; Love was deselected, so it is absent.
        assertEquals(" + Nature + Quote + Vehicle", PrefUtil(activity).getString("selected_query"))
        assertTrue(PrefUtil(activity).getBool("first_time"))
        nextStarted(activity, MainActivity::class.java)
        assertTrue(activity.isFinishing)
        controller.destroy()
        // count lives on the companion, so it outlives the instance; it must read 0 once the
        // activity is destroyed.
        assertEquals(0, CategoryActivity.count)
    }

    /**
     * Fails if no AlertDialog was shown or it is already dismissed.
     */
    private fun exitDialog(): AlertDialog {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    @Test
    fun backAsksBeforeLeaving() {
        binding.backbtn.performClick()
        val dialog = exitDialog()
        dialog.findViewById<TextView>(R.id.tv_label_no).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        // System back must take the same path as the back button.
        activity.onBackPressed()
        exitDialog().findViewById<TextView>(R.id.tv_label_yes).performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}
