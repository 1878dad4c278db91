package com.zenlazo.learn.app.mine

import androidx.fragment.app.activityViewModels
import app.base.BaseVbFragment
import cache.clearDir
import cache.dirSize
import cache.formatSize
import cache.listeningCacheDir
import cache.listeningDir
import cache.otherCacheDir
import cache.wordCacheDir
import cache.wordInfoDir
import cache.wordSoundDir
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.quick.KanaQuickObserver
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentClearCacheBinding
import navigation.nav
import viewext.setOnClick

class ClearCacheFragment : BaseVbFragment<BaseViewModel,FragmentClearCacheBinding>() {
    private val wordViewModel by activityViewModels<WordViewModel>()

    override fun initView() {
        mBind.cacheToolbar.setNavigationOnBackClick {
            nav().navigateUp()
        }

        mBind.cacheTxtWordSound.text = dirSize(wordSoundDir()).formatSize()
        mBind.cacheTxtListening.text = dirSize(listeningDir()).formatSize()

        // The "others" total sums four directories, matching the four cleared together in
        // clearSelectedCaches.
        val others = dirSize(wordInfoDir()) +
                dirSize(wordCacheDir()) +
                dirSize(listeningCacheDir()) +
                dirSize(otherCacheDir())
        mBind.cacheTxtOthers.text = others.formatSize()

        // 绑定点击事件
        mBind.cacheLayoutWordInfo.setOnClick { mBind.cacheCheckboxWordInfo.toggle() }
        mBind.cacheLayoutWordSound.setOnClick { mBind.cacheCheckboxWordSound.toggle() }
        mBind.cacheLayoutListening.setOnClick { mBind.cacheCheckboxListening.toggle() }
        mBind.cacheLayoutOthers.setOnClick { mBind.cacheCheckboxOthers.toggle() }

        //确认
        mBind.buttonConfirm.setOnClick {
            // Word info is checked here but not cleared in clearSelectedCaches, so selecting only
            // word info still reaches the loading path.
            if (!mBind.cacheCheckboxWordInfo.isChecked &&
                !mBind.cacheCheckboxListening.isChecked &&
                !mBind.cacheCheckboxWordSound.isChecked &&
                !mBind.cacheCheckboxOthers.isChecked) {
                showFragmentToast("请选择清理项目")
                return@setOnClick
            }
            showLoading("正在清理…")
            // When word info is selected, file clearing waits until the view model reports
            // clearing word data succeeded; on failure no files are removed.
            if (mBind.cacheCheckboxWordInfo.isChecked) {
                wordViewModel.clearWordData()
            } else {
                clearSelectedCaches()
            }
        }
    }

    /**
     * Only a true result goes on to clear the other selected caches; false shows a failure toast.
     */
    override fun createObserver() {
        wordViewModel.clearWordDataResult.observe(viewLifecycleOwner, KanaQuickObserver(13) { code ->
            if (code) {
                clearSelectedCaches()
            } else {
                showFragmentToast("清除单词数据缓存失败")
            }
        })
    }

    /**
     * Clears each checked group's directories and resets its size label to "0B"; runs on the main
     * thread and always dismisses the loading shown on confirm.
     */
    fun clearSelectedCaches() {
        //单词音频缓存文件
        if (mBind.cacheCheckboxWordSound.isChecked) {
            clearDir(wordSoundDir())
            mBind.cacheTxtWordSound.text = "0B"
        }
        //听力音频缓存文件
        if (mBind.cacheCheckboxListening.isChecked) {
            clearDir(listeningDir())
            mBind.cacheTxtListening.text = "0B"
        }
        //其它缓存文件（单词数据，听力数据，其它）
        if (mBind.cacheCheckboxOthers.isChecked) {
            clearDir(wordInfoDir())
            clearDir(wordCacheDir())
            clearDir(otherCacheDir())
            clearDir(listeningCacheDir())
            mBind.cacheTxtOthers.text = "0B"
        }
        dismissLoading()
    }
}
