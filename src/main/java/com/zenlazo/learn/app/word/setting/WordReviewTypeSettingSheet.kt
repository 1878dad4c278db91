/*
 * Bottom sheet with one switch per bit of an integer review-type mask kept in shared preferences.
 * onCreate reads the mask and sets every switch from its bit. Each switch listener then calls
 * updateFlags, which changes that bit, saves the whole mask at once and returns it. The local mask
 * variable holds the latest value between toggles.
 */
package com.zenlazo.learn.app.word.setting

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetWordReviewTypeSettingBinding
import formatter.DWordFormatter

class WordReviewTypeSettingSheet(context: Context) : BottomSheetDialog(context) {

    private lateinit var binding: SheetWordReviewTypeSettingBinding

    /**
     * Suppresses a lint warning about touch listeners without click handling; no touch listener is
     * set in this method.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetWordReviewTypeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each switch maps to one bit of the stored review type mask
        var mask = binding.sp("shared_file_config_all").getInt("key_word_review_type", 152)
        // With the default 152 (8 + 16 + 128), only the switches for 8, 16 and 128 start checked.
        binding.switchEnglishXuanyi.isChecked = DWordFormatter.hasFlag(mask, 8)
        binding.switchChineseXuanci.isChecked = DWordFormatter.hasFlag(mask, 16)
        binding.switchReserveOne.isChecked = DWordFormatter.hasFlag(mask, 32)
        binding.switchReserveTwo.isChecked = DWordFormatter.hasFlag(mask, 64)
        binding.switchVoiceXuanyi.isChecked = DWordFormatter.hasFlag(mask, 128)
        binding.switchWordCombine.isChecked = DWordFormatter.hasFlag(mask, 256)
        binding.switchWordSpell.isChecked = DWordFormatter.hasFlag(mask, 512)
        binding.switchBlankSpell.isChecked = DWordFormatter.hasFlag(mask, 1024)
        binding.switchBlankRead.isChecked = DWordFormatter.hasFlag(mask, 2048)

        // The listeners are attached after the initial isChecked calls, so filling in the switches
        // writes nothing back. Each listener reassigns the captured mask, so the next toggle
        // starts from the updated value rather than the one read at start.
        binding.switchEnglishXuanyi.setOnCheckedChangeListener { _, isChecked -> mask = updateFlags(mask, 8, isChecked) }
        binding.switchChineseXuanci.setOnCheckedChangeListener { _, isChecked -> mask = updateFlags(mask, 16, isChecked) }
        binding.switchReserveOne.setOnCheckedChangeListener { _, isChecked -> mask = updateFlags(mask, 32, isChecked) }
        binding.switchReserveTwo.setOnCheckedChangeListener { _, isChecked -> mask = updateFlags(mask, 64, isChecked) }
        binding.switchVoiceXuanyi.setOnCheckedChangeListener { _, isChecked -> mask = updateFlags(mask, 128, isChecked) }
        binding.switchWordCombine.setOnCheckedChangeListener { _, isChecked -> mask = updateFlags(mask, 256, isChecked) }
        binding.switchWordSpell.setOnCheckedChangeListener { _, isChecked -> mask = updateFlags(mask, 512, isChecked) }
        binding.switchBlankSpell.setOnCheckedChangeListener { _, isChecked -> mask = updateFlags(mask, 1024, isChecked) }
        binding.switchBlankRead.setOnCheckedChangeListener { _, isChecked -> mask = updateFlags(mask, 2048, isChecked) }

    }

    /**
     * Sets the bit when checked and clears it otherwise, then saves at once. For example, from
     * 152, checking 512 gives 664, and unchecking 16 gives 136. Setting a bit that is already set
     * leaves the mask unchanged.
     */
    fun updateFlags(mask: Int, flag: Int, isChecked: Boolean): Int {
        val newMask = if (isChecked) mask or flag else mask and flag.inv()
        // This is the same preference file and key that onCreate read through the binding.
        val preferences = sp("shared_file_config_all")
        preferences.putInt("key_word_review_type", newMask)
        return newMask
    }
}
