/*
 * Robolectric tests for the tag and website article lists. Each test starts with TestSupport.reset
 * and opens a list screen with an id and a name extra. It then waits until the adapter holds the
 * expected row count and inspects rows built through the adapter's getView. The checks cover item
 * types, the row layout chosen by Parameters.thumbnailType, what a tap starts, and the refresh
 * spinner after both good and failed loads.
 */
package jp.obvavan.reader

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import jp.obvavan.reader.article.ArticleActivity
import jp.obvavan.reader.model.ADGArticle
import jp.obvavan.reader.parameter.Constants.ThumbnailType
import jp.obvavan.reader.parameter.Parameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticleListTest {
    @Before
    fun setUp() = TestSupport.reset()

    /**
     * Runs the activity through its full lifecycle, then waits for the asynchronous load to settle
     * at exactly rows entries before any assertion reads the list.
     */
    private fun <T : Activity> open(cls: Class<T>, id: String, rows: Int): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id).putExtra("name", "List $id")
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        TestSupport.waitUntil { list(activity).adapter.count == rows }
        return activity
    }

    private fun list(activity: Activity) = activity.findViewById<ListView>(R.id.listView)
    /**
     * Asks for a fresh view with no convert view, so every call binds the item again; the
     * read-state check after the tap relies on this.
     */
    private fun row(activity: Activity, i: Int): View = list(activity).let { it.adapter.getView(i, null, it) }
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    /**
     * Each row root carries its layout name as a string tag, for example
     * "layout/item_article_list_left_0", which identifies the row variant.
     */
    private fun layout(activity: Activity, i: Int) = row(activity, i).tag as String

    @Test
    fun tagListShowsArticlesAndAdsAndOpensTappedArticle() {
        // Tag 1 gives 12 rows: eleven articles plus one ad.
        val activity = open(TagArticleListActivity::class.java, "1", 12)
        assertEquals("List 1", activity.supportActionBar!!.title)
        val adapter = list(activity).adapter
        // Newest first; the ninth slot is an ad, shown with its fallback texts.
        assertEquals((0 until 12).map { it == 8 }, (0 until 12).map { adapter.getItem(it) is ADGArticle })
        assertEquals("Sponsored", text(row(activity, 8), R.id.website_title))
        assertEquals("詳しくはこちら", text(row(activity, 8), R.id.date))
        assertEquals("layout/item_article_list_left_0", layout(activity, 0))
        assertEquals("layout/item_article_list_wide_left_0", layout(activity, 2)) // a11 is youtube

        val tapped = row(activity, 0)
        // The tap marks the article read, which greys the title to #A0A0A0. It also starts
        // ArticleActivity with the article serialised as JSON in the "article" extra.
        tapped.performClick()
        assertEquals(Color.parseColor("#A0A0A0"), tapped.findViewById<TextView>(R.id.title).currentTextColor)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, started.component!!.className)
        val json = Parser.default().parse(StringBuilder(started.getStringExtra("article")!!)) as JsonObject
        assertEquals("a14", json.string("id"))
        assertEquals(text(tapped, R.id.title), json.string("title"))
        // Read state survives a rebind.
        assertEquals(Color.parseColor("#A0A0A0"), row(activity, 0).findViewById<TextView>(R.id.title).currentTextColor)
    }

    @Test
    fun websiteListOpensTappedArticle() {
        val activity = open(WebsiteArticleListActivity::class.java, "1", 5)
        assertEquals("List 1", activity.supportActionBar!!.title)
        // Row 4, the last of website 1's five rows, carries a01.
        row(activity, 4).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, started.component!!.className)
        assertEquals("a01", (Parser.default().parse(StringBuilder(started.getStringExtra("article")!!)) as JsonObject).string("id"))
    }

    @Test
    fun rowLayoutFollowsThumbnailTypeAndService() {
        // All three lists stay open. Changing Parameters.thumbnailType afterwards still changes
        // their freshly bound rows with no reload.
        val tags = open(TagArticleListActivity::class.java, "1", 12)
        val sites = open(WebsiteArticleListActivity::class.java, "1", 5)
        // Website 4's rows take the wide layouts, like the youtube row a11 in tag 1.
        val videos = open(WebsiteArticleListActivity::class.java, "4", 2)
        Parameters.thumbnailType = ThumbnailType.Right
        assertEquals("layout/item_article_list_right_0", layout(tags, 0))
        assertEquals("layout/item_article_list_wide_right_0", layout(tags, 2))
        assertEquals("layout/item_article_list_right_0", layout(sites, 0))
        assertEquals("layout/item_article_list_wide_right_0", layout(videos, 0))
        Parameters.thumbnailType = ThumbnailType.Left
        assertEquals("layout/item_article_list_left_0", layout(sites, 0))
        assertEquals("layout/item_article_list_wide_left_0", layout(videos, 0))
        // With ThumbnailType.None there is no wide or narrow split: the youtube row and ordinary
        // rows both fall back to item_article_list.
        Parameters.thumbnailType = ThumbnailType.None
        for (a in listOf(tags to 2, sites to 0, videos to 0)) assertEquals("layout/item_article_list_0", layout(a.first, a.second))
    }

    @Test
    fun refreshReplacesRowsAndStopsSpinner() {
        for (cls in listOf(TagArticleListActivity::class.java, WebsiteArticleListActivity::class.java)) {
            val activity = open(cls, "1", if (cls == TagArticleListActivity::class.java) 12 else 5)
            val count = list(activity).adapter.count
            val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            assertFalse(swipe.isRefreshing)
            // The toolbar refresh action turns the spinner on at once. The reload then replaces
            // the rows with the same data, so the count is unchanged when the spinner stops.
            shadowOf(activity).clickMenuItem(R.id.actionRefresh)
            assertTrue(swipe.isRefreshing)
            TestSupport.waitUntil { !swipe.isRefreshing }
            assertEquals(count, list(activity).adapter.count)
            // The refresh listener cannot be fired here without a gesture, so the mListener field
            // is read by reflection and invoked. This covers pull-to-refresh separately from the
            // menu action.
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            assertTrue(swipe.isRefreshing)
            TestSupport.waitUntil { !swipe.isRefreshing }
            assertEquals(count, list(activity).adapter.count)
        }
    }

    @Test
    fun failedOrUnreadableLoadStopsSpinnerAndKeepsRows() {
        // Each class is tried first with an id the server rejects, then with one it serves.
        for ((cls, rows) in listOf(TagArticleListActivity::class.java to 12, WebsiteArticleListActivity::class.java to 5)) {
            val failed = open(cls, "1/none", 0) // the server answers 404
            // Even a 404 must end the spinner; otherwise a failed first load would leave it
            // spinning over an empty list.
            TestSupport.waitUntil { !failed.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }

            val activity = open(cls, "1", rows)
            val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            // The refresh runs inside TestSupport.unreadable, which is given the swipe layout.
            // Afterwards the rows loaded earlier must still be there, so a bad reload may not
            // empty the list.
            TestSupport.unreadable(swipe) { shadowOf(activity).clickMenuItem(R.id.actionRefresh) }
            assertEquals(rows, list(activity).adapter.count)
        }
    }
}
