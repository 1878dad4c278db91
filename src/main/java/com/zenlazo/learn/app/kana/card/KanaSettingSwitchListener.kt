/*
 * Persists one boolean switch per settings sheet and then notifies that sheet or the app view
 * model, with caseIndex choosing which sheet, key and follow-up apply. The constructor takes
 * binding and dialog as general types, and onCheckedChanged casts them to the concrete pair for
 * its case. The caller must therefore pass a matching caseIndex, or the cast throws
 * ClassCastException. Each branch writes the preference before notifying, so anything reacting to
 * the notification can read the new value.
 */
package com.zenlazo.learn.app.kana.card

import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.quick.KanaQuickSettingSheet
import com.zenlazo.learn.app.kana.setting.KanaSettingSheet
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding
import com.zenlazo.learn.databinding.SheetKanaSettingBinding
import com.zenlazo.learn.databinding.SheetListeningSettingBinding
import review.ReviewScopeChangedEvent

class KanaSettingSwitchListener(
    val binding: ViewBinding,
    val dialog: BottomSheetDialog,
    val caseIndex: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (caseIndex) {
            0 -> {
                val binding = binding as SheetKanaCardSettingBinding
                val dialog = dialog as KanaCardSettingSheet

                binding.sp("shared_file_config_all").putBoolean("key_kana_card_auto_play", isChecked)

                dialog.postSettings(disorder = false)
            }
            // Case 1 pairs the quick-setting sheet with the card-setting binding type. It writes
            // its own loop key but makes the same disorder = false post as case 0.
            1 -> {
                val binding = binding as SheetKanaCardSettingBinding
                val dialog = dialog as KanaQuickSettingSheet

                binding.sp("shared_file_config_all").putBoolean("key_kana_quick_loop", isChecked)

                dialog.postSettings(disorder = false)
            }
            2 -> {
                val binding = binding as SheetKanaSettingBinding
                val dialog = dialog as KanaSettingSheet

                binding.sp("shared_file_config_all").putBoolean("key_kana_plan_review_all", isChecked)
                // The switch state is read, but the posted event carries no payload.
                dialog.binding.switchReviewScope.isChecked
                appViewModel.reviewScopeEvent.postValue(ReviewScopeChangedEvent())
            }
            else -> {
                val binding = binding as SheetListeningSettingBinding
                val dialog = dialog as ListeningSettingSheet

                binding.sp("shared_file_config_all").putBoolean("key_listening_show_kanji", isChecked)

                dialog.publishSettings()
            }
        }
    }
}
