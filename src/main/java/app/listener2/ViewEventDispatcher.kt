/*
 * Only kind 1 acts, passing the selected menu item's id to the stored callback; any other kind
 * ignores the selection.
 */
package app.listener2

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * One listener for several screens, the role chosen by kind; owner is what the role acts on.
 * Kind 1: the main screen's bottom navigation, owner a (item id) -> Unit that switches the page.
 */
class ViewEventDispatcher(val owner: Any, private val kind: Int) : NavigationBarView.OnItemSelectedListener {

    constructor(onItemSelected: (Int) -> Unit, kind: Int) : this(onItemSelected as Any, kind)

    @Suppress("UNCHECKED_CAST")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (kind) {
            1 -> (owner as (Int) -> Unit)(item.itemId)
        }
        // Returning true for every kind tells NavigationBarView to show the tapped item as
        // selected.
        return true
    }
}
