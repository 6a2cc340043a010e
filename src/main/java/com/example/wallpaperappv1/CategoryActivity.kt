/*
 * Runs an onboarding screen where the user toggles category buttons and must pick at least three
 * before moving on to MainActivity. Each category tap flips that button's selected state, adds or
 * removes its label in stringList, and changes the shared counter count. It then restyles the
 * proceed button, picl3button, according to whether more than two are selected. A tap on
 * picl3button with three or more selected saves the labels as one query string through PrefUtil
 * and replaces this screen with MainActivity. Both the back button and system back open a custom
 * exit dialog instead of closing the screen. onDestroy resets count and stringList.
 */
package com.example.wallpaperappv1

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.example.wallpaperappv1.databinding.ActivityCategoryBinding
import com.example.wallpaperappv1.utils.PrefUtil

class CategoryActivity : AppCompatActivity() {
    /**
     * Holds the labels of the currently selected buttons in the order they were picked. A button
     * can only add its label when it goes from unselected to selected, so no label appears twice.
     */
    var stringList = mutableListOf<String>()
    /**
     * The binding is created on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        ActivityCategoryBinding.inflate(layoutInflater)
    }

    companion object{ //Counting on how many Categories are pressed
        /**
         * Lives in the companion object, so every instance of this activity shares it. It stays in
         * step with stringList's size only because each toggle changes both. onDestroy sets it
         * back to zero.
         */
        var count=0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Edge-to-edge drawing lets content run under the system bars. Padding the root by the bar
        // insets keeps the buttons clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Sends the on-screen back button through the same exit confirmation as system back.
        binding.backbtn.setOnClickListener {
            onBackPressed()
        }
        // Applies the ready styling at creation if count already exceeds two, so the button
        // matches the shared counter.
        if(count>2){
            binding.picl3button.text="Meet your home feed"
            val colorStateList =
                ContextCompat.getColorStateList(this, R.color.category_button)
            binding.picl3button.backgroundTintList = colorStateList
        }

        binding.picl3button.setOnClickListener{
            // first_time is written as true on every tap, including taps with fewer than three
            // categories selected.
            PrefUtil(this).setBool("first_time",true)
            // Builds the query by putting " + " before each label. Labels A, B and C give " + A +
            // B + C", which keeps the leading separator.
            var temp=""
            for(i in stringList){
                temp+=" + $i"
            }
            // The threshold of three or more is the same condition as count>2, which the restyling
            // code uses.
            if(count>=3){
                PrefUtil(this).setString("selected_query",temp)
                startActivity(Intent(this,MainActivity::class.java))
                // Finishing here means back from MainActivity does not return to this screen.
                finish()
            }
        }
        // Each of the eight category handlers has the same steps: flip isSelected, add or remove
        // the label, change count, then restyle picl3button. A change to the threshold or styling
        // must be made in all eight.
        binding.WallpaperCatBtn.setOnClickListener {
            binding.WallpaperCatBtn.isSelected = !binding.WallpaperCatBtn.isSelected
            Log.d("TAG", "onCreate1: ${binding.WallpaperCatBtn.isSelected}")
            if (binding.WallpaperCatBtn.isSelected) {
                stringList.add(binding.WallpaperCatBtn.text.toString())
                count++
                Log.d("TAG", "count: $count")
            } else {
                // remove drops the first matching label only, which is enough because each label
                // is stored at most once.
                stringList.remove(binding.WallpaperCatBtn.text.toString())
                count--
                Log.d("TAG", "onCreate1: ${binding.WallpaperCatBtn.isSelected}")
                Log.d("TAG", "count: $count")

            }
            // Example: the third selection raises count to 3, so the button gets the
            // category_button tint and its "home feed" text. Unselecting one lowers count to 2 and
            // brings back the pick_3 tint and the "Pick 3 or more" prompt.
            if(count>2)
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.category_button)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Meet your home feed"
            }
            else
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.pick_3)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Pick 3 or more"

            }
        }
        // Uses the same toggle steps as the wallpaper handler, without the debug logging.
        binding.PhothographyCatBtn.setOnClickListener {
            binding.PhothographyCatBtn.isSelected = !(binding.PhothographyCatBtn.isSelected)
            if(binding.PhothographyCatBtn.isSelected){
                stringList.add(binding.PhothographyCatBtn.text.toString())
                count++
            }
            else{
                stringList.remove(binding.PhothographyCatBtn.text.toString())
                count--
            }
            if(count>2)
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.category_button)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Meet your home feed"
            }
            else
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.pick_3)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Pick 3 or more"

            }
        }
        // The isSelected flip sits on the same line as the opening brace, but it still runs before
        // the add-or-remove branch.
        binding.QuoteCatBtn.setOnClickListener {binding.QuoteCatBtn.isSelected = !binding.QuoteCatBtn.isSelected
            if(binding.QuoteCatBtn.isSelected){
                stringList.add(binding.QuoteCatBtn.text.toString())
                count++

            }
            else{
                stringList.remove(binding.QuoteCatBtn.text.toString())
                count--
            }
            if(count>2)
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.category_button)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Meet your home feed"
            }
            else
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.pick_3)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Pick 3 or more"

            }
        }
        binding.iPhoneCatBtn.setOnClickListener {binding.iPhoneCatBtn.isSelected = !binding.iPhoneCatBtn.isSelected
            if(binding.iPhoneCatBtn.isSelected){
                stringList.add(binding.iPhoneCatBtn.text.toString())
                count++

            }
            else{
                stringList.remove(binding.iPhoneCatBtn.text.toString())
                count--
            }
            if(count>2)
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.category_button)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Meet your home feed"
            }
            else
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.pick_3)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Pick 3 or more"

            }
        }
        binding.LoveCatBtn.setOnClickListener {binding.LoveCatBtn.isSelected = !binding.LoveCatBtn.isSelected
            if(binding.LoveCatBtn.isSelected){
                stringList.add(binding.LoveCatBtn.text.toString())
                count++

            }
            else{
                stringList.remove(binding.LoveCatBtn.text.toString())
                count--
            }
            if(count>2)
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.category_button)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Meet your home feed"
            }
            else
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.pick_3)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Pick 3 or more"

            }
        }
        binding.NatureCatBtn.setOnClickListener {binding.NatureCatBtn.isSelected = !binding.NatureCatBtn.isSelected
            if(binding.NatureCatBtn.isSelected){
                stringList.add(binding.NatureCatBtn.text.toString())
                count++

            }
            else{
                stringList.remove(binding.NatureCatBtn.text.toString())
                count--
            }
            if(count>2)
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.category_button)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Meet your home feed"
            }
            else
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.pick_3)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Pick 3 or more"

            }
        }
        binding.RelCatBtn.setOnClickListener {binding.RelCatBtn.isSelected = !binding.RelCatBtn.isSelected
            if(binding.RelCatBtn.isSelected){
                stringList.add(binding.RelCatBtn.text.toString())
                count++

            }
            else{
                stringList.remove(binding.RelCatBtn.text.toString())
                count--
            }
            if(count>2)
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.category_button)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Meet your home feed"
            }
            else
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.pick_3)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Pick 3 or more"

            }
        }
        // This is the last category handler, and its label update matches the seven above it.
        binding.VehCatBtn.setOnClickListener {binding.VehCatBtn.isSelected = !binding.VehCatBtn.isSelected
            if(binding.VehCatBtn.isSelected){
                stringList.add(binding.VehCatBtn.text.toString())
                count++

            }
            else{
                stringList.remove(binding.VehCatBtn.text.toString())
                count--
            }
            if(count>2)
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.category_button)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Meet your home feed"
            }
            else
            {
                val colorStateList =
                    ContextCompat.getColorStateList(this, R.color.pick_3)
                binding.picl3button.backgroundTintList = colorStateList
                binding.picl3button.text="Pick 3 or more"

            }
        }
    }

    /**
     * Resets the shared counter and the list so that the next instance of this screen starts with
     * nothing selected. Without the reset, a new instance would inherit the old count.
     */
    override fun onDestroy() {
        stringList.clear()
        count=0

        super.onDestroy()
    }
    /**
     * Replaces the default back behaviour, so neither back path leaves the screen without the
     * dialog.
     */
    override fun onBackPressed() {
        appExitAlertDialog1()
    }
    private fun appExitAlertDialog1() {
        val dialogView = LayoutInflater.from(this@CategoryActivity)
            .inflate(R.layout.custom_promp_exit_popup, findViewById(android.R.id.content), false)
        val builder = AlertDialog.Builder(this@CategoryActivity)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        // Because the dialog is not cancelable, touching outside it or pressing back cannot
        // dismiss it. Only the two labels below can close it.
        alertDialog.setCancelable(false)
        // A transparent window background lets the popup layout's own shape show instead of the
        // default dialog frame. The window exists here because create() has already run.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()

        val tvClose: TextView = dialogView.findViewById(R.id.tv_label_no)
        tvClose.setOnClickListener {
            alertDialog.dismiss()
        }

        val tvExit: TextView = dialogView.findViewById(R.id.tv_label_yes)
        tvExit.setOnClickListener {
            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity, which exits the app's flow.
            finishAffinity()
            alertDialog.dismiss()
        }
    }
}
