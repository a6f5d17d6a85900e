package jp.obvavan.reader

import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.obvavan.reader.main.HomeFragment
import jp.obvavan.reader.main.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = TestSupport.reset()

    @Test
    fun tabsKeepTheirFragments() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        fun shown(): Fragment = host.childFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.view != null }
        assertTrue(shown() is HomeFragment)
        val home = shown()

        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.navigation_search
        TestSupport.waitUntil { shown() is SearchFragment }
        val search = shown()
        nav.selectedItemId = R.id.navigation_home
        TestSupport.waitUntil { shown() is HomeFragment }
        assertSame(home, shown())
        nav.selectedItemId = R.id.navigation_search
        TestSupport.waitUntil { shown() is SearchFragment }
        assertSame(search, shown())
    }
}
