/*
 * Shows one reading article as a list. The id comes from the fragment arguments, and loadData asks
 * ReadingViewModel for the detail. The detailState observer then fills ReadingDetailAdapter with
 * the article sections and adds a newly built title header and word footer. LoadService wraps the
 * recycler to switch between loading, error and content states, and its retry callback repeats the
 * same request. A second observer copies changed display settings from the shared app view model
 * into the adapter and redraws the rows. loadData relies on the id and loadsir that initView sets.
 */
package com.zenlazo.learn.app.reading.detail

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import coil.Coil
import coil.request.ImageRequest
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.navToReadingWordList
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.reading.ReadingViewModel
import com.zenlazo.learn.app.reading.setting.ReadingSettingSheet
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentReadingDetailBinding
import com.kingja.loadsir.core.LoadService
import settings.DisplaySettings
import viewext.setOnClick
import viewext.show
import com.zenlazo.learn.app.common.network.mediaUrl

/**
 * 阅读详情页面
 */
class ReadingDetailFragment : BaseVbFragment<ReadingViewModel, FragmentReadingDetailBinding>() {

    /**
     * Assigned in initView; the retry lambda reads it only after registration has returned.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Lazy, so the preferences are read only on first use; both flags default to true when their
     * keys were never stored, and the settings observer later replaces them.
     */
    val readingDetailAdapter: ReadingDetailAdapter by lazy {
        // 2131493082 is the item layout resource id
        ReadingDetailAdapter(ArrayList(), 2131493082).apply {
            displaySettings = DisplaySettings(
                showTranslate = sp("shared_file_config_all").getBoolean("key_reading_show_translate", true),
                showKanji = sp("shared_file_config_all").getBoolean("key_reading_show_kanji", true)
            )
        }
    }

    /**
     * 初始化view
     */
    override fun initView() {
        // A missing key leaves the id empty, and loadData then navigates back instead of sending a
        // request.
        arguments?.apply {
            viewModel.readingId = getString(
                "bundle_key_id",
                ""
            )
        }
        binding.apply {
            toolbar.setNavigationOnBackClick {
                findNavController().navigateUp()
            }

            imageSetting.setOnClick {
                ReadingSettingSheet(requireContext()).show()
            }

            imageWordList.setOnClick {
                navToReadingWordList(viewModel.readingId)
            }

            // Retry shows the loading state again and sends a new request; its result still
            // arrives through the detailState observer.
            loadsir = loadSirRegister(recycler) {
                loadsir.showLoadingState()
                viewModel.getReadingDetailData()
            }
            recycler.setup(LinearLayoutManager(context), readingDetailAdapter)
        }
    }

    /**
     * 创建观察者
     */
    override fun createObserver() {
        viewModel.detailState.observe(viewLifecycleOwner) { resultState ->
            LogUtil.log("ReadingDetailFragment 收到阅读详情")
            parseState(resultState, {
                readingDetailAdapter.setList(it.articleSingles)
                binding.imageWordList.show()
                binding.imageSetting.show()
                // 文章标题
                val header = ReadingDetailHeader(requireContext())
                header.binding?.apply {
                    // 拼接图片路径
                    val imageUrl =
                        if (it.image.startsWith("http")) it.image else mediaUrl("https://files.example" + it.image)
                    kanaTitle.setKanaWithHighlight(it.title, it.titleKana, null)
                    textTitleTranslate.text = it.titleTrans
                    // Coil's shared loader fetches the image asynchronously and sets it on
                    // imageReading when it is ready.
                    val imageLoader = Coil.imageLoader(imageReading.context)
                    val requestBuilder = ImageRequest.Builder(imageReading.context)
                    requestBuilder.data(imageUrl)
                    requestBuilder.target(imageReading)
                    imageLoader.enqueue(requestBuilder.build())
                }
                // A new header and footer are built every time a success state arrives, so
                // the previous ones are removed from the adapter first.
                readingDetailAdapter.removeAllHeaderView()
                readingDetailAdapter.removeAllFooterView()
                readingDetailAdapter.addHeaderView(header.binding!!.root)
                // 文章结尾
                val footer = ReadingDetailFooter(requireContext())
                footer.setData(
                    it.wordNum,
                    it.words,
                    moreAction = {
                        navToReadingWordList(viewModel.readingId)
                    },
                    onWordClick = { word ->
                        navToDictWordDetailSheet(word)
                    }
                )
                readingDetailAdapter.addFooterView(footer.binding!!.root)
                loadsir.showSuccess()
            }, {
                // Every failure shows the error page with the server message; only error code 8122
                // also leaves the screen.
                loadsir.showErrorState(it.errorMsg)
                if (it.errCode == 8122) {
                    // The refused screen is left first: back from the VIP page it would ask again, be refused
                    // and open the VIP page once more; this way Back from there returns to the list.
                    findNavController().navigateUp()
                    navigateIfMember(findNavController()) {}
                }
            })
        }


        /** 显示设置 */
        appViewModel.readingSettings.observe(viewLifecycleOwner) {
            LogUtil.log("showKanji ${it.showKanji}  showTranslate ${it.showTranslate}")
            // A full notifyDataSetChanged is used because the settings affect every row while the
            // list data itself is unchanged.
            readingDetailAdapter.displaySettings = it
            readingDetailAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        if (viewModel.readingId.isEmpty()) {
            findNavController().navigateUp()
            return
        }
        // The loading page is shown only while the list is empty, so returning to a filled screen
        // refreshes quietly and keeps the old content visible.
        if (readingDetailAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getReadingDetailData()
    }
}
