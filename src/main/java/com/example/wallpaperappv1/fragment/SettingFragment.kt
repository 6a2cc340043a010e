/*
 * Settings screen with three tappable rows, privacy, share and rate, each handing off to the
 * matching AppInfoUtil action. The rows are found by id in the inflated layout and wired to their
 * listeners before the view is returned.
 */
package com.example.wallpaperappv1.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.example.wallpaperappv1.R
import com.example.wallpaperappv1.utils.AppInfoUtil

class SettingFragment : Fragment() {
    private lateinit var privacy: ConstraintLayout
    private lateinit var share: ConstraintLayout
    private lateinit var rate: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        privacy = view.findViewById(R.id.layoutprivacy)
        share = view.findViewById(R.id.layoutshareapp)
        rate = view.findViewById(R.id.layoutrate)


        // Each click builds a new AppInfoUtil from requireActivity() at tap time, which throws if
        // the fragment is no longer attached to an activity then.
        privacy.setOnClickListener {
            val appInfoUtil = AppInfoUtil(requireActivity())
            appInfoUtil.openPrivacy()
        }
        share.setOnClickListener {
            val appInfoUtil = AppInfoUtil(requireActivity())
            appInfoUtil.shareApp()
        }
        rate.setOnClickListener {
            val appInfoUtil = AppInfoUtil(requireActivity())
            appInfoUtil.rateApp()
        }
        return view

    }
}
