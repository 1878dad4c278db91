/*
 * Shows twelve background thumbnails, marks the label of the stored choice, and on a tap stores
 * the new position in shared preferences and pushes it to the app-wide view model. initView loads
 * the images first, then reads the stored position and highlights it with init set to true, and
 * only then attaches the click listeners. updateBackgroundColor clears all twelve labels before
 * marking one, so at most one label is highlighted at a time.
 */
package com.zenlazo.learn.app.mine.background

import app.base.BaseVbFragment
import coil.load
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentBackgroundSettingBinding
import androidx.navigation.fragment.findNavController
import viewext.highlight
import viewext.resetTextStyle
import viewext.setOnClick

class BackgroundSettingFragment : BaseVbFragment<BaseViewModel, FragmentBackgroundSettingBinding>() {

    override fun initView() {
        with(binding) {
            settingToolbar.setNavigationOnBackClick { findNavController().navigateUp() }
            background1.load(R.drawable.background_1)
            background2.load(R.drawable.background_2)
            background3.load(R.drawable.background_3)
            background4.load(R.drawable.background_4)
            background5.load(R.drawable.background_5)
            background6.load(R.drawable.background_6)
            background7.load(R.drawable.background_7)
            background8.load(R.drawable.background_8)
            background9.load(R.drawable.background_9)
            background10.load(R.drawable.background_10)
            background11.load(R.drawable.background_11)
            background12.load(R.drawable.background_12)

            // With nothing stored yet the default is 2, so the second label is highlighted on
            // first open.
            val position = sp().getInt("key_app_background_color", 2)
            // Passing true only updates the labels, so the value just read is not written back or
            // re-published.
            updateBackgroundColor(position, true)

            // Each listener passes its own 1-based index, which must match the number in the
            // thumbnail and label view names.
            background1.setOnClick { updateBackgroundColor(1,false) }
            background2.setOnClick { updateBackgroundColor(2,false) }
            background3.setOnClick { updateBackgroundColor(3,false) }
            background4.setOnClick { updateBackgroundColor(4,false) }
            background5.setOnClick { updateBackgroundColor(5,false) }
            background6.setOnClick { updateBackgroundColor(6,false) }
            background7.setOnClick { updateBackgroundColor(7,false) }
            background8.setOnClick { updateBackgroundColor(8,false) }
            background9.setOnClick { updateBackgroundColor(9,false) }
            background10.setOnClick { updateBackgroundColor(10,false) }
            background11.setOnClick { updateBackgroundColor(11,false) }
            background12.setOnClick { updateBackgroundColor(12,false) }
        }
    }

    /**
     * The int is a 1-based position. Resetting every label first stops an earlier choice from
     * staying highlighted. A value outside 1..12 reaches the else branch and leaves no label
     * highlighted, yet with init false it is still saved and published.
     */
    fun updateBackgroundColor(int: Int, init: Boolean) = with(binding) {
        textCurrent1.resetTextStyle()
        textCurrent2.resetTextStyle()
        textCurrent3.resetTextStyle()
        textCurrent4.resetTextStyle()
        textCurrent5.resetTextStyle()
        textCurrent6.resetTextStyle()
        textCurrent7.resetTextStyle()
        textCurrent8.resetTextStyle()
        textCurrent9.resetTextStyle()
        textCurrent10.resetTextStyle()
        textCurrent11.resetTextStyle()
        textCurrent12.resetTextStyle()
        // For example, tapping background5 clears all labels, highlights textCurrent5, then stores
        // and publishes 5.
        when(int){
            1 -> {
                textCurrent1.highlight()
            }
            2 -> {
                textCurrent2.highlight()
            }
            3 -> {
                textCurrent3.highlight()
            }
            4 -> {
                textCurrent4.highlight()
            }
            5 -> {
                textCurrent5.highlight()
            }
            6 -> {
                textCurrent6.highlight()
            }
            7 -> {
                textCurrent7.highlight()
            }
            8 -> {
                textCurrent8.highlight()
            }
            9 -> {
                textCurrent9.highlight()
            }
            10 -> {
                textCurrent10.highlight()
            }
            11 -> {
                textCurrent11.highlight()
            }
            12 -> {
                textCurrent12.highlight()
            }
            else -> {}
        }
        // Only a user's choice is saved and published, not the initial display
        if (!init){
            // The key must match the one read in initView, or the choice will not be shown the
            // next time the screen opens.
            sp().putInt("key_app_background_color", int)
            // Observers of backgroundColor receive the position number, not a drawable or a colour
            // value.
            appViewModel.backgroundColor.value = int
        }
    }
}
