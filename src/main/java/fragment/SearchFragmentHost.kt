/*
 * Keeps one view per fragment instance across trips to the back stack. onCreateView returns the
 * kept view, and onViewCreated sets the screen up only for the first view. onStop turns off state
 * saving as the screen leaves, so the kept view is not overwritten on return. The fragment itself
 * is the view lifecycle owner, so observers added during setup last until onDestroy, which drops
 * the view and the loaded flag. Setup runs in this order: view model, loading observers, initView,
 * createObserver, initListener and initData; loadData follows at the first resume.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.common.base.createViewModel
import com.zenlazo.learn.common.base.inflateBinding
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

/**
 * Fragment base: inflates the binding named by VB, creates the view model named by VM, shows and
 * hides the loading dialog that the view model asks for, runs initView, createObserver,
 * initListener and initData when the view is created, and loadData on the first resume.
 *
 * The screens are written for hide/show navigation (NavHostHideShowFragment), where a screen under
 * another keeps its view and is set up once; the navigation library here replaces it instead. So a
 * screen keeps its view while it is on the back stack and gets the same view back, set up as it was
 * left, and its observers follow the screen rather than one view.
 */
abstract class SearchFragmentHost<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var viewModel: VM

    lateinit var binding: VB

    private var loaded = false

    /** The screen's view, kept from its first creation until the screen is destroyed. */
    private var kept: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager adds the returned view to the container, so a kept view still in
        // that container is taken out first.
        kept?.let { view ->
            if (view.parent === container) container?.removeView(view)
            return view
        }
        // binding is set only here, so on later creations it still points at the kept view's
        // binding.
        binding = inflateBinding(this, inflater, container)
        return binding.root
    }

    /** The kept view lives as long as the screen, and so do the observers and jobs tied to it. */
    override fun getViewLifecycleOwner(): LifecycleOwner = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A returning view gets saving back and skips setup, so the init methods run once per
        // fragment instance and no observer is added twice.
        if (view === kept) return keepState(view, true)
        kept = view
        viewModel = createViewModel(this)
        viewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        initView()
        createObserver()
        initListener()
        initData()
    }

    /**
     * loadData runs once the first onResume has returned, the subclass's part included (resume
     * observers are told after it): a screen whose onResume reloads stale data (the kana tab) then
     * does not load twice at once.
     */
    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && !loaded) {
                loaded = true
                loadData()
            }
        })
    }

    /** A screen going onto the back stack keeps its view as it is: its state is not saved to be put back into it. */
    override fun onStop() {
        super.onStop()
        // Saving is turned off only when this fragment or a parent is being removed or detached,
        // as when it goes onto the back stack. A plain stop, such as going to the background,
        // still saves state.
        if (generateSequence<Fragment>(this) { it.parentFragment }.any { it.isRemoving || it.isDetached }) view?.let { keepState(it, false) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting both means that if this instance is shown again, it inflates anew, sets up
        // again and reloads at its next resume.
        kept = null
        loaded = false
    }

    private fun keepState(view: View, save: Boolean) {
        // Turning off save-from-parent on the direct children stops the save and restore dispatch
        // at them, so whole subtrees are skipped, not only the first level.
        view.isSaveEnabled = save
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { group.getChildAt(it).isSaveFromParentEnabled = save } }
    }

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    open fun createObserver() {}

    open fun loadData() {}

    /** Shows and hides the loading dialog for the requests of further view models too. */
    fun attachViewModel(vararg viewModels: BaseViewModel) {
        // Each call adds one more observer pair, so passing a view model twice makes each of its
        // requests show the dialog twice.
        viewModels.forEach { vm ->
            vm.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
            vm.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        }
    }

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()
}
