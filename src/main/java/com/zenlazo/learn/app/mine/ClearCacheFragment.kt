/*
 * Lets the user pick cache groups to clear and shows each group's size. initView measures the
 * directories once and wires each row to toggle its checkbox. Confirm requires at least one
 * selection and then shows a loading state. If word info is checked, it first asks the
 * activity-scoped WordViewModel to clear word data, and createObserver runs clearSelectedCaches
 * only when that reports success. Otherwise clearSelectedCaches runs straight away.
 * clearSelectedCaches deletes the checked groups' directories, resets their labels and always
 * dismisses the loading state.
 */
package com.zenlazo.learn.app.mine

import androidx.fragment.app.activityViewModels
import app.base.BaseVbFragment
import cache.clearDir
import cache.dirSize
import cache.formatSize
import cache.listeningCacheDir
import cache.otherCacheDir
import cache.wordCacheDir
import cache.wordInfoDir
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.quick.KanaQuickObserver
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentClearCacheBinding
import util.CacheDirs
import navigation.nav
import viewext.setOnClick

class ClearCacheFragment : BaseVbFragment<BaseViewModel,FragmentClearCacheBinding>() {
    /**
     * Activity scope lets this fragment observe the result of clearWordData through the same
     * instance.
     */
    private val wordViewModel by activityViewModels<WordViewModel>()

    override fun initView() {
        binding.cacheToolbar.setNavigationOnBackClick {
            nav().navigateUp()
        }

        binding.cacheTxtWordSound.text = dirSize(CacheDirs.getVoiceDir()).formatSize()
        binding.cacheTxtListening.text = dirSize(CacheDirs.getCacheDir()).formatSize()

        // "Others" is the sum of four directories; for example, 2 MB + 1 MB + 0 B + 512 KB gives
        // about 3.5 MB before formatting.
        val others = dirSize(wordInfoDir()) +
                dirSize(wordCacheDir()) +
                dirSize(listeningCacheDir()) +
                dirSize(otherCacheDir())
        binding.cacheTxtOthers.text = others.formatSize()

        // 绑定点击事件
        binding.cacheLayoutWordInfo.setOnClick { binding.cacheCheckboxWordInfo.toggle() }
        binding.cacheLayoutWordSound.setOnClick { binding.cacheCheckboxWordSound.toggle() }
        binding.cacheLayoutListening.setOnClick { binding.cacheCheckboxListening.toggle() }
        binding.cacheLayoutOthers.setOnClick { binding.cacheCheckboxOthers.toggle() }

        //确认
        binding.buttonConfirm.setOnClick {
            // With nothing checked, the user gets a toast and no loading state is shown.
            if (!binding.cacheCheckboxWordInfo.isChecked &&
                !binding.cacheCheckboxListening.isChecked &&
                !binding.cacheCheckboxWordSound.isChecked &&
                !binding.cacheCheckboxOthers.isChecked) {
                showFragmentToast("请选择清理项目")
                return@setOnClick
            }
            showLoading("正在清理…")
            // When word info is checked, every other selected group waits for the
            // clearWordDataResult callback, so nothing else is deleted if word-data clearing
            // fails.
            if (binding.cacheCheckboxWordInfo.isChecked) {
                wordViewModel.clearWordData()
            } else {
                clearSelectedCaches()
            }
        }
    }

    override fun createObserver() {
        wordViewModel.clearWordDataResult.observe(viewLifecycleOwner, KanaQuickObserver(13) { code ->
            if (code == true) {
                clearSelectedCaches()
            } else {
                dismissLoading()
                showFragmentToast("清除单词数据缓存失败")
            }
        })
    }

    /**
     * Labels are set to "0B" without measuring again. Word info has no size label of its own;
     * wordInfoDir is counted and cleared only as part of "Others". dismissLoading runs last,
     * whichever groups were checked.
     */
    fun clearSelectedCaches() {
        //单词音频缓存文件
        if (binding.cacheCheckboxWordSound.isChecked) {
            clearDir(CacheDirs.getVoiceDir())
            binding.cacheTxtWordSound.text = "0B"
        }
        //听力音频缓存文件
        if (binding.cacheCheckboxListening.isChecked) {
            clearDir(CacheDirs.getCacheDir())
            binding.cacheTxtListening.text = "0B"
        }
        //其它缓存文件（单词数据，听力数据，其它）
        if (binding.cacheCheckboxOthers.isChecked) {
            // These are the same four directories summed for the "Others" label in initView.
            clearDir(wordInfoDir())
            clearDir(wordCacheDir())
            clearDir(otherCacheDir())
            clearDir(listeningCacheDir())
            binding.cacheTxtOthers.text = "0B"
        }
        dismissLoading()
    }
}
