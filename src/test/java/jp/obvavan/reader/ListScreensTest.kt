/*
 * Checks the tag and website list screens twice each: once as a bottom-navigation tab of
 * MainActivity and once as a standalone activity, against the local content server. The tab helper
 * switches the tab and polls the main looper until the nav host shows a fragment of the wanted
 * type. checkTagList and checkWebsiteList run the same assertions on either host. Each takes the
 * activity that should start the next screen, the root view, and a lambda that fires that host's
 * refresh menu item. assertOpened reads started intents from the activity's shadow one at a time,
 * so each tap is followed by exactly one such read.
 */
package jp.obvavan.reader

import android.app.Activity
import android.content.Intent
import android.text.format.DateFormat
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beust.klaxon.JsonArray
import com.beust.klaxon.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.obvavan.reader.main.SearchFragment
import jp.obvavan.reader.main.TagListFragment
import jp.obvavan.reader.main.WebsiteListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    /**
     * Runs before each test. It starts the shared content server on first use and puts the
     * settings back to the local environment, left thumbnails, the default channel and no followed
     * tags.
     */
    @Before
    fun setUp() = TestSupport.reset()

    /** Newest article of tag 1 (ニュース) and of website 1 (東京デイリー) in content.json. */
    private val newest = DateFormat.format("MM月dd日 kk:mm", 1716299100000L).toString()

    /** MainActivity with the bottom-navigation tab selected; returns it and the tab's fragment. */
    private inline fun <reified T : Fragment> tab(itemId: Int): Pair<MainActivity, T> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId fires the item-selected listener as a tap would, so the switch
        // goes through the app's own navigation code.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = itemId
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        // Earlier tabs can stay in the nav host's child manager, so the shown tab is the one
        // added, unhidden fragment with a view. singleOrNull gives null while none or several
        // qualify, which keeps the wait polling through a switch.
        val shown = { host.childFragmentManager.fragments.singleOrNull { it.isAdded && !it.isHidden && it.view != null } }
        TestSupport.waitUntil { shown() is T }
        return main to shown() as T
    }

    /**
     * nextStartedActivity hands out the oldest start not yet read and drops it, so the next call
     * sees the following one. When nothing was started it is null, and the non-null declaration
     * fails at once.
     */
    private fun assertOpened(from: Activity, target: Class<*>, id: String, name: String) {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(target.name, intent.component!!.className)
        assertEquals(id, intent.getStringExtra("id"))
        assertEquals(name, intent.getStringExtra("name"))
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun searchTabShowsChipsAndSitesAndOpensThem() {
        val (main, fragment) = tab<SearchFragment>(R.id.navigation_search)
        val view = fragment.requireView()
        val chips = view.findViewById<RecyclerView>(R.id.recyclerViewKeyword)
        val sites = view.findViewById<RecyclerView>(R.id.recyclerViewWebsite)
        // childCount counts laid-out children, so all six keyword chips and five site cells must
        // fit on the test screen.
        TestSupport.waitUntil { chips.childCount == 6 && sites.childCount == 5 }

        assertEquals("エンタメ", (chips.getChildAt(1) as TextView).text.toString())
        chips.getChildAt(1).performClick()
        assertOpened(main, TagArticleListActivity::class.java, "2", "エンタメ")

        // three columns: sites 0-2 share a row, site 3 starts the next
        assertEquals(sites.getChildAt(0).top, sites.getChildAt(2).top)
        assertTrue(sites.getChildAt(3).top > sites.getChildAt(0).top)
        assertEquals("スポーツ速報", text(sites.getChildAt(2), R.id.textView))
        sites.getChildAt(2).performClick()
        assertOpened(main, WebsiteArticleListActivity::class.java, "3", "スポーツ速報")

        for ((header, title, target) in listOf(
            Triple(R.id.headerKeyword, "キーワード", TagListActivity::class.java),
            Triple(R.id.headerWebsite, "サイト", WebsiteListActivity::class.java),
        )) {
            val layout = view.findViewById<LinearLayout>(header)
            assertEquals(title, (layout.getChildAt(0) as TextView).text.toString())
            layout.performClick()
            assertEquals(target.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun searchTabKeepsAtMost30TagsAnd12SitesAndReplacesThemOnReload() {
        val (_, search) = tab<SearchFragment>(R.id.navigation_search)
        val view = search.requireView()
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Lets the first load finish, so its answer can't arrive after the direct calls below and
        // change the counts.
        TestSupport.waitUntil { !swipe.isRefreshing }
        fun items(n: Int) = JsonArray((1..n).map { JsonObject(mapOf("id" to it, "name" to "t$it", "title" to "s$it")) })
        // Two rounds of 31 tags and 13 sites must leave exactly 30 and 12 items, so neither the
        // extra item nor the repeat makes a list grow.
        repeat(2) {
            search.read(items(31))
            search.readWebsites(items(13))
        }
        assertEquals(30, view.findViewById<RecyclerView>(R.id.recyclerViewKeyword).adapter!!.itemCount)
        assertEquals(12, view.findViewById<RecyclerView>(R.id.recyclerViewWebsite).adapter!!.itemCount)

        TestSupport.unreadable(swipe) { view.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionRefresh, 0) }
    }

    @Test
    fun siteGridDropsTheImageOfTheSiteShownBeforeInARow() {
        val (_, search) = tab<SearchFragment>(R.id.navigation_search)
        val sites = search.requireView().findViewById<RecyclerView>(R.id.recyclerViewWebsite)
        // Looked up on each call, since a reload can bind position 0 to another holder; the !!
        // fails while position 0 is not laid out.
        fun image(): ImageView = sites.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.imageView)
        TestSupport.waitUntil { sites.childCount == 5 && image().drawable != null }
        // One site with no image field replaces the five, so the cell that showed an image is
        // rebound to it and must end with no drawable at all.
        search.readWebsites(JsonArray(JsonObject(mapOf("id" to 9, "title" to "画像なし"))))
        TestSupport.waitUntil { sites.childCount == 1 }
        assertEquals(null, image().drawable)
    }

    /**
     * Tag rows show name and newest date; a tap opens the tag's articles; swipe and the refresh
     * menu item reload; a failed or unreadable reload stops the spinner and keeps the rows.
     */
    private fun checkTagList(from: Activity, root: View, menuRefresh: () -> Unit) {
        val list = root.findViewById<ListView>(R.id.listView)
        val swipe = root.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Requires six rows and a stopped spinner, so a wait on it covers the whole reload.
        fun loaded() = list.adapter.count == 6 && !swipe.isRefreshing
        TestSupport.waitUntil(condition = ::loaded)
        val row = list.adapter.getView(0, null, list)
        assertEquals("ニュース", text(row, R.id.name))
        assertEquals(newest, text(row, R.id.date))
        // Calls the list's item-click listener for position 2 with no row view; that row holds tag
        // 3.
        list.performItemClick(null, 2, 0)
        assertOpened(from, TagArticleListActivity::class.java, "3", "スポーツ")

        // setRefreshing(true) only shows the spinner without notifying the listener, so the
        // private field is read to call onRefresh as a swipe does. If the field is renamed, this
        // throws NoSuchFieldException.
        val swipeListener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        for (refresh in listOf(swipeListener::onRefresh, menuRefresh)) {
            (list.adapter as ArrayAdapter<*>).clear()
            refresh()
            TestSupport.waitUntil(condition = ::loaded)
        }

        TestSupport.server.stop()
        // The finally restarts the shared server even when an assertion fails, since later tests
        // use the same instance.
        try {
            menuRefresh()
            // Checked before the looper runs, so the menu action must show the spinner at once.
            assertTrue(swipe.isRefreshing)
            TestSupport.waitUntil { !swipe.isRefreshing }
        } finally {
            TestSupport.server.start()
        }
        TestSupport.unreadable(swipe, menuRefresh)
        // The failed and unreadable reloads must leave the six rows from before.
        assertEquals(6, list.adapter.count)
    }

    @Test
    fun tagsTabListsOpensAndRefreshesTags() {
        val (main, fragment) = tab<TagListFragment>(R.id.navigation_tags)
        val view = fragment.requireView()
        checkTagList(main, view) { view.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionRefresh, 0) }
    }

    @Test
    fun tagListActivityListsOpensAndRefreshesTags() {
        val intent = Intent().putExtra("id", "0").putExtra("name", "キーワード")
        val activity = Robolectric.buildActivity(TagListActivity::class.java, intent).setup().get()
        assertEquals("キーワード", activity.supportActionBar!!.title)
        checkTagList(activity, activity.findViewById(android.R.id.content)) {
            shadowOf(activity).clickMenuItem(R.id.actionRefresh)
        }
    }

    /**
     * Website rows show title, newest date and icon; a tap opens the site's articles; an unreadable
     * reload stops the spinner and keeps the rows.
     */
    private fun checkWebsiteList(from: Activity, root: View, menuRefresh: () -> Unit) {
        val list = root.findViewById<ListView>(R.id.listView)
        TestSupport.waitUntil { list.adapter.count == 5 }
        val row = list.adapter.getView(0, null, list)
        assertEquals("東京デイリー", text(row, R.id.textView))
        assertEquals(newest, text(row, R.id.date))
        val icon = row.findViewById<ImageView>(R.id.imageView)
        TestSupport.waitUntil { icon.drawable != null }
        list.performItemClick(null, 3, 0)
        assertOpened(from, WebsiteArticleListActivity::class.java, "4", "まとめ動画チャンネル")
        // Only unreadable answers are tried here, and the list is not cleared first, so the count
        // below shows the five rows survive them.
        TestSupport.unreadable(root.findViewById(R.id.swipeRefresh), menuRefresh)
        assertEquals(5, list.adapter.count)
    }

    @Test
    fun websitesTabListsAndOpensSites() {
        val (main, fragment) = tab<WebsiteListFragment>(R.id.navigation_websites)
        val view = fragment.requireView()
        checkWebsiteList(main, view) { view.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionRefresh, 0) }
    }

    @Test
    fun websiteListActivityListsAndOpensSites() {
        val intent = Intent().putExtra("id", "0").putExtra("name", "サイト")
        val activity = Robolectric.buildActivity(WebsiteListActivity::class.java, intent).setup().get()
        assertEquals("サイト", activity.supportActionBar!!.title)
        checkWebsiteList(activity, activity.findViewById(android.R.id.content)) { shadowOf(activity).clickMenuItem(R.id.actionRefresh) }
    }
}
