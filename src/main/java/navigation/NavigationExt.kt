package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The controller of the nav host that holds this fragment.
 */
fun Fragment.nav(): NavController = findNavController()

/**
 * Navigates by an action or destination id, passing the bundle as the destination's arguments.
 */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) = navigate(resId, bundle)
