package com.zenlazo.learn.app.account.login

import android.widget.CompoundButton
import com.zenlazo.learn.app.reading.word.ReadingWordListFragment
import com.zenlazo.learn.databinding.FragmentPwdLoginBinding
import viewext.setPasswordVisible

/**
 * Kind 0 expects a FragmentPwdLoginBinding and shows or hides the password. Any other kind expects
 * a ReadingWordListFragment and selects or clears all items. A mismatched target throws
 * ClassCastException.
 */
class LoginOrSelectAllListener(@JvmField val target: Any, @JvmField val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val binding = target as FragmentPwdLoginBinding
                if (isChecked) {
                    binding.editPassword.setPasswordVisible(true)
                } else {
                    binding.editPassword.setPasswordVisible(false)
                }
            }
            else -> {
                val fragment = target as ReadingWordListFragment
                // 同步更新全选文字显示
                if (isChecked) {
                    fragment.mBinding!!.chkAll.text = "取消"
                } else {
                    fragment.mBinding!!.chkAll.text = "全选"
                }
                // 同步将所有基础选中设置为全选或者全不选
                for (data in fragment.mAdapter.data) {
                    // Every item follows the box, then one full refresh redraws the list.
                    data.selected = isChecked
                }
                // 更新列表
                fragment.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
