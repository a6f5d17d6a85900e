package jp.obvavan.library

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Keeps each destination's fragment: the current one is hidden and the target shown, added once
 * under its destination id, so a tab comes back as it was left.
 */
@Navigator.Name("keep_state_fragment")
class KeepStateNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {
        val tag = destination.id.toString()
        val transaction = manager.beginTransaction()

        // Only the first navigation has no current fragment; it alone enters the back stack.
        val current = manager.primaryNavigationFragment
        current?.let { transaction.hide(it) }

        val fragment = manager.findFragmentByTag(tag)?.also { transaction.show(it) }
            ?: manager.fragmentFactory.instantiate(context.classLoader, destination.className).also {
                it.arguments = args
                transaction.add(containerId, it, tag)
            }

        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)
        transaction.commitNow()

        return if (current == null) destination else null
    }
}
