/*
 * Checks MainActivity's tabs, its home tab of followed tags, and its menu tab, each started fresh
 * through Robolectric with the settings reset. shown() finds the one visible fragment among the
 * nav host's children, and select() switches the bottom tab and idles the looper once before
 * looking. The home test stores followed tags before start, then drives the follow-edit round trip
 * by reading the started intent and feeding back a result. The menu test repeats its checks after
 * switching the debug type.
 */
package jp.obvavan.reader

import android.app.Activity
import android.content.Intent
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.beust.klaxon.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import jp.obvavan.reader.debug.ChannelActivity
import jp.obvavan.reader.follow.FollowEditActivity
import jp.obvavan.reader.main.ArticleListFragment
import jp.obvavan.reader.main.HomeFragment
import jp.obvavan.reader.main.SearchFragment
import jp.obvavan.reader.main.Tag
import jp.obvavan.reader.model.ADGArticle
import jp.obvavan.reader.model.Article
import jp.obvavan.reader.parameter.Constants
import jp.obvavan.reader.parameter.Parameters
import jp.obvavan.reader.parameter.SharedPreferenceStorage
import jp.obvavan.reader.setting.DisplayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = TestSupport.reset()

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * single throws when none or several fragments are visible, so it suits only settled states.
     */
    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
            .single { it.isAdded && !it.isHidden && it.view != null }

    private fun MainActivity.select(item: Int): Fragment {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        // waitUntil { true } idles the main looper once and returns, so pending fragment
        // transactions run before shown() looks.
        TestSupport.waitUntil { true }
        return shown()
    }

    private fun tag(id: Int, name: String) = Tag(JsonObject(mapOf("id" to id, "name" to name)))

    @Test
    fun tabsKeepTheirFragmentsAndBackAsksToConfirm() {
        val activity = start()
        val home = activity.shown()
        assertTrue(home is HomeFragment)
        val search = activity.select(R.id.navigation_search)
        assertTrue(search is SearchFragment)
        // assertSame proves a tab revisited gets the same fragment instance back, not a new one.
        assertSame(home, activity.select(R.id.navigation_home))
        assertSame(search, activity.select(R.id.navigation_search))

        // Back from the root must show a dialog and leave the activity running.
        activity.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun homeShowsFollowedTagsAndReloadsAfterFollowEdit() {
        // Stored before start, in the order 3 then 1; the tabs must keep that order, not sort by
        // id.
        SharedPreferenceStorage(RuntimeEnvironment.getApplication()).followTags = listOf(tag(3, "スポーツ"), tag(1, "ニュース"))
        val activity = start()
        val home = activity.shown() as HomeFragment
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tabLayout)
        TestSupport.waitUntil { tabs.tabCount == 2 }
        assertEquals(listOf("スポーツ", "ニュース"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })

        // Tag 1 has 11 articles: the ninth slot holds an ad.
        tabs.getTabAt(1)!!.select()
        TestSupport.waitUntil { true }
        val page = home.childFragmentManager.fragments.filterIsInstance<ArticleListFragment>().single { it.index == 1 }
        val rows = page.requireView().findViewById<ListView>(R.id.listView).adapter
        // Eleven articles plus one ad give twelve rows.
        assertEquals(12, rows.count)
        assertTrue(rows.getItem(8) is ADGArticle)
        assertTrue((0 until 12).filter { it != 8 }.all { rows.getItem(it) is Article })

        home.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionFollowEdit, 0)
        lateinit var edit: Intent
        // The assignment inside let yields Unit, so the comparison is non-null just when a start
        // for result exists. peek leaves that start recorded.
        TestSupport.waitUntil { shadowOf(activity).peekNextStartedActivityForResult()?.let { edit = it.intent } != null }
        assertEquals(FollowEditActivity::class.java.name, edit.component!!.className)
        // The tags extra is a JSON array with six entries while only two tags are followed.
        assertEquals(6, (com.beust.klaxon.Parser.default().parse(StringBuilder(edit.getStringExtra("tags"))) as List<*>).size)

        // Written before the result arrives, since the home tab is expected to rebuild its tabs
        // from this on RESULT_OK.
        jp.obvavan.reader.parameter.Variables.followTags = listOf(tag(2, "エンタメ"))
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, Intent())
        TestSupport.waitUntil { tabs.tabCount == 1 }
        assertEquals("エンタメ", tabs.getTabAt(0)!!.text.toString())

        // A refresh answered by HTML must crash no thread and leave the tabs as they were.
        TestSupport.answering("<html>error</html>") {
            TestSupport.failOnCrash { home.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionRefresh, 0) }
        }
        assertEquals("エンタメ", tabs.getTabAt(0)!!.text.toString())
    }

    @Test
    fun menuOpensPagesAndDebugEntriesComeFirstOnce() {
        val menu = start().select(R.id.navigation_menu)
        val list = menu.requireView().findViewById<ListView>(R.id.listView)
        assertEquals(Constants.MenuItem.HeaderInformation, list.adapter.getItem(0))
        list.performItemClick(null, 1, 0)
        val page = shadowOf(menu.requireActivity()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("利用規約", page.getStringExtra("title"))
        // The local server's /app/2 page, with the channel id set by reset.
        assertEquals("http://localhost:5500/app/2/html/terms-of-service.html?os=android&id=girls-report", page.getStringExtra("url"))
        list.performItemClick(null, 0, 0)
        assertEquals(null, shadowOf(menu.requireActivity()).nextStartedActivity)

        Parameters.debugType = Constants.DebugType.Server
        // Building the menu twice with debug on, the count below proves the global menuItems gains
        // the debug header only once.
        start().select(R.id.navigation_menu)
        val debugMenu = start().select(R.id.navigation_menu)
        val debugList = debugMenu.requireView().findViewById<ListView>(R.id.listView)
        assertEquals(1, Parameters.menuItems.count { it == Constants.MenuItem.HeaderDebug })
        assertEquals(listOf(Constants.MenuItem.HeaderDebug, Constants.MenuItem.DebugChannel, Constants.MenuItem.HeaderSetting, Constants.MenuItem.SettingDisplay),
            (0..3).map { debugList.adapter.getItem(it) })
        debugList.performItemClick(null, 1, 1)
        assertEquals(ChannelActivity::class.java.name, shadowOf(debugMenu.requireActivity()).nextStartedActivity.component!!.className)
        debugList.performItemClick(null, 3, 3)
        assertEquals(DisplayActivity::class.java.name, shadowOf(debugMenu.requireActivity()).nextStartedActivity.component!!.className)
    }
}
