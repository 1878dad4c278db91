/*
 * Callable that records an agreement flag in the "shared_file_config_all" preferences. It then
 * requests storage permission, handing the chosen File to action through FileActionCallback.
 */
package com.zenlazo.learn.app.word.plan.edit

import androidx.fragment.app.Fragment
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import util.CacheDirs
import java.io.File

internal class RecitePlanCoverUtilsPlanCover1(private val fragment: Fragment, private val action: (File) -> Unit) :
  () -> Unit {

  override operator fun invoke() {
    // The flag is written before the permission request starts.
    PlanEditHolder.sp("shared_file_config_all").putBoolean("key_user_icon_select_agreement", true)
    CacheDirs.requestStoragePermission(fragment, false, FileActionCallback(action))
  }
}
