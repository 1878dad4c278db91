/*
 * Replaces the standard fragment navigator so that navigating hides the current primary fragment
 * and shows or adds the target, instead of replacing it. Each destination's fragment stays alive
 * under a tag equal to its id. navigate builds one transaction in a fixed order: animations, hide
 * the old fragment, show or add the new one, then a back stack entry named by buildKey. It reads
 * the base class's private list of destination ids by reflection and appends to that list after
 * commit, so the list stays in step with the fragment back stack entry names.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

/**
 * Registering under the name "fragment" lets this class take the place of the default fragment
 * navigator in a navigator provider.
 */
@Navigator.Name("fragment")
class HsFragmentNavigator(
    val mContext: Context,
    val mFragmentManager: FragmentManager,
    val mContainerId: Int
) : FragmentNavigator(mContext, mFragmentManager, mContainerId) {
    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // A commit after state is saved would throw, so the call is dropped and null tells the
        // caller that no destination was added.
        if (mFragmentManager.isStateSaved) {
            Log.i(
                "HSFragmentNavigator", "Ignoring navigate() call: "
                        + "FragmentManager has already saved its state"
            )
            return null
        }
        var className = destination.className
        // A class name starting with a dot is relative to the app package: ".HomeFragment" in
        // package "com.example" becomes "com.example.HomeFragment".
        if (className[0] == '.') {
            className = mContext.packageName + className
        }

        val ft = mFragmentManager.beginTransaction()

        // -1 means no animation was set, and null NavOptions counts as none.
        var enterAnim =
            if (navOptions != null) navOptions.enterAnim else -1
        var exitAnim = if (navOptions != null) navOptions.exitAnim else -1
        var popEnterAnim =
            if (navOptions != null) navOptions.popEnterAnim else -1
        var popExitAnim = if (navOptions != null) navOptions.popExitAnim else -1
        // setCustomAnimations takes all four values, so once any is set the unset ones become 0,
        // which means none: enter=A with the rest -1 gives (A, 0, 0, 0).
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = if (enterAnim != -1) enterAnim else 0
            exitAnim = if (exitAnim != -1) exitAnim else 0
            popEnterAnim = if (popEnterAnim != -1) popEnterAnim else 0
            popExitAnim = if (popExitAnim != -1) popExitAnim else 0
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        }

        // The outgoing fragment is hidden and capped at STARTED rather than removed, so its view
        // and state survive for a later show.
        val primaryNavigateFragment = mFragmentManager.primaryNavigationFragment
        if (primaryNavigateFragment != null) {
            ft.setMaxLifecycle(primaryNavigateFragment, Lifecycle.State.STARTED)
            ft.hide(primaryNavigateFragment)
        }

        // Tagging by destination id lets a later visit find the same instance; a reused fragment
        // keeps its first arguments, and args are not applied to it.
        val tag = destination.id.toString()
        var primary = mFragmentManager.findFragmentByTag(tag)
        if (primary != null) {
            ft.setMaxLifecycle(primary, Lifecycle.State.RESUMED)
            ft.show(primary)
        } else {
            primary = instantiateFragment(mContext, mFragmentManager, className, args)
            primary.arguments = args
            ft.add(mContainerId, primary, tag)
        }
        // The fragment marked primary here is the one the next navigate hides.
        ft.setPrimaryNavigationFragment(primary)

        val destId = destination.id

        // The base navigator keeps its back stack in a private field
        val mBackStack = try {
            // This is the base class's list of destination ids; the appends below go into the same
            // list.
            val field = FragmentNavigator::class.java.getDeclaredField("d")
            field.isAccessible = true
            field[this] as ArrayDeque<Int>
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        }
        // An empty list means the start destination, whose transaction is not added to the back
        // stack, so back cannot pop it.
        val initialNavigation = mBackStack!!.isEmpty()
        val isSingleTopReplacement = (navOptions != null && !initialNavigation
                && navOptions.shouldLaunchSingleTop()
                && mBackStack.peekLast() == destId)

        val isAdded: Boolean
        if (initialNavigation) {
            isAdded = true
        } else if (isSingleTopReplacement) {
            // The top entry is popped inclusive and re-added under the same key, because the size
            // does not change: list [1, 5] with dest 5 pops and re-adds "2-5". With only one
            // entry, nothing is recorded.
            if (mBackStack.size > 1) {
                mFragmentManager.popBackStack(
                    buildKey(mBackStack.size, mBackStack.peekLast().toInt()),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                ft.addToBackStack(buildKey(mBackStack.size, destId))
            }
            isAdded = false
        } else {
            // The key uses size + 1 because the id is appended after commit: list [1, 5] with dest
            // 7 gives "3-7".
            ft.addToBackStack(buildKey(mBackStack.size + 1, destId))
            isAdded = true
        }
        if (navigatorExtras is FragmentNavigator.Extras) {
            val extras = navigatorExtras
            // Shared elements arrive as pairs of a view and its transition name.
            for ((key, value) in extras.sharedElements) {
                ft.addSharedElement(key, value)
            }
        }
        ft.setReorderingAllowed(true)
        // commit schedules the transaction to run later on the main thread, but the id list is
        // updated right away.
        ft.commit()
        // The commit succeeded, update our view of the world
        if (isAdded) {
            mBackStack.add(destId)
            return destination
        } else {
            return null
        }
    }

    companion object {
        /**
         * Back stack entry name made of the stack size and the destination id.
         */
        fun buildKey(size: Int, dest: Int): String {
            // Size 3 and dest 7 give "3-7"; a push and its later pop must build the key from the
            // same numbers.
            return "$size-$dest"
        }
    }
}
