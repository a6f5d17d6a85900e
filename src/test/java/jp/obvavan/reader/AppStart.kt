package jp.obvavan.reader

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start here: the content server from stubs/server, and MainActivity launched under
 * Robolectric (the app's host on this machine) against it, printing what each bottom tab shows.
 * Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        TestSupport.reset()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        for (item in listOf(R.id.navigation_home, R.id.navigation_search, R.id.navigation_tags, R.id.navigation_websites, R.id.navigation_menu)) {
            nav.selectedItemId = item
            val screen = activity.findViewById<View>(R.id.main_nav_host_fragment)
            // Waits until the tab's data is in: its text stops changing for a moment.
            var last = ""
            var stable = 0
            TestSupport.waitUntil(15_000) {
                val now = texts(screen).joinToString("\n")
                stable = if (now == last) stable + 1 else 0
                last = now
                stable >= 25
            }
            println("==== ${nav.menu.findItem(item).title}")
            println(last)
        }
        TestSupport.server.stop()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TabLayout -> listOf((0 until view.tabCount).joinToString(" | ", "[tabs] ") { "${view.getTabAt(it)?.text}" })
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
