/*
 * Robolectric tests for ArticleActivity, reached the way a user reaches it: a tag list is opened,
 * a row is tapped, and the intent it starts is replayed. The tests check the URL the WebView
 * loads, the toolbar titles, and the view count the server records. They also send JSON messages
 * through the JavaScript interface registered as "native" and read the replies from the last
 * evaluated JavaScript. NullStateWebView stands in as the WebView shadow for every test in the
 * class.
 */
package jp.obvavan.reader

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import jp.obvavan.reader.article.ArticleActivity
import jp.obvavan.reader.article.ArticleFragment
import jp.obvavan.reader.article.CommentFormActivity
import jp.obvavan.reader.article.CommentListActivity
import jp.obvavan.reader.parameter.Parameters
import jp.obvavan.reader.parameter.Variables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NullStateWebView::class])
class ArticleTest {
    @Before
    fun setUp() = TestSupport.reset()

    // Tag 1, newest first: a14, a12 (both 東京デイリー), a11 (youtube), a10 (viewStyle "original"), ...
    private fun tapArticle(row: Int): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), TagArticleListActivity::class.java).putExtra("id", "1")
        val list = Robolectric.buildActivity(TagArticleListActivity::class.java, intent).setup().get()
        val listView = list.findViewById<ListView>(R.id.listView)
        TestSupport.waitUntil { listView.adapter.count > row }
        listView.adapter.getView(row, null, listView).performClick()
        return shadowOf(list).nextStartedActivity
    }

    private fun open(row: Int) = Robolectric.buildActivity(ArticleActivity::class.java, tapArticle(row)).setup().get()
    private fun ArticleActivity.webView() = findViewById<WebView>(R.id.webView)
    /**
     * Calls the registered interface object directly, as the page's script would, so each message
     * reaches the activity without a page running.
     */
    private fun ArticleActivity.post(json: String) =
        (shadowOf(webView()).getJavascriptInterface("native") as ArticleFragment.JavaScript).postMessage(json)
    private fun ArticleActivity.titles() = listOf(supportActionBar!!.title, supportActionBar!!.subtitle)
    private fun json(intent: Intent) = Parser.default().parse(StringBuilder(intent.getStringExtra("article")!!)) as JsonObject

    @Test
    fun articlePageLoadsCountsViewAndShowsTitles() {
        // channelId becomes the id query parameter, which the expected URL checks as demo.
        Parameters.channelId = "demo"
        val before = TestSupport.server.aggregateCount("a12") // an article no other test opens
        val intent = tapArticle(1)
        val activity = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        // The article JSON is form-encoded with URLEncoder to match the article query parameter in
        // the loaded URL.
        val article = URLEncoder.encode(intent.getStringExtra("article"), "UTF-8")
        assertEquals("${Variables.urlApp}/html/article.html?os=android&id=demo&environment=local&article=$article",
            shadowOf(activity.webView()).lastLoadedUrl)
        assertEquals(listOf("東京デイリー", json(intent).string("title")), activity.titles())
        // The view is counted asynchronously, so the test waits for exactly one more than before.
        TestSupport.waitUntil { TestSupport.server.aggregateCount("a12") == before + 1 }
    }

    @Test
    fun originalViewStyleLoadsTheArticlesOwnUrlWithoutTheBridge() {
        // Row 3 is a10, whose viewStyle is "original". Its own page URL is loaded as it is, and no
        // "native" interface is added.
        val webView = open(3).webView()
        assertEquals("http://localhost:5500/pages/a10.html", shadowOf(webView).lastLoadedUrl)
        assertNull(shadowOf(webView).getJavascriptInterface("native"))
    }

    @Test
    fun webContentsDebuggingOnlyInDebuggableBuilds() {
        // The shadow's debugging flag is cleared first, so only the setup of the activity that
        // follows can set it.
        NullStateWebView.debugging = false
        open(0)
        assertFalse(NullStateWebView.debugging)
        // Adding FLAG_DEBUGGABLE to the application info makes the next activity run as a
        // debuggable build.
        RuntimeEnvironment.getApplication().applicationInfo.flags += ApplicationInfo.FLAG_DEBUGGABLE
        open(0)
        assertTrue(NullStateWebView.debugging)
    }

    @Test
    fun recreatedScreenKeepsShowingItsArticle() {
        val controller = Robolectric.buildActivity(ArticleActivity::class.java, tapArticle(1)).setup()
        val titles = controller.get().titles()
        // recreate runs a full destroy and create cycle; the titles before and after must match.
        controller.recreate()
        assertEquals(titles, controller.get().titles())
    }

    @Test
    fun getHtmlAnswersWithBase64PageAndContentType() {
        val activity = open(0)
        val page = "http://localhost:5500/pages/a01.html"
        // get-html asks the app to fetch url and to answer by calling the named callback with the
        // body, Base64-encoded with NO_WRAP, and the content type.
        activity.post("""{"method":"get-html","callback":"cb","url":"$page"}""")
        TestSupport.waitUntil { shadowOf(activity.webView()).lastEvaluatedJavascript != null }
        val js = shadowOf(activity.webView()).lastEvaluatedJavascript
        // The answer must have the form cb('<body>', '<type>'); the regex splits out the two
        // quoted arguments.
        val (body, type) = Regex("""cb\('(.*)', '(.*)'\)""").matchEntire(js)!!.destructured
        assertEquals(URL(page).readText(), String(Base64.decode(body, Base64.NO_WRAP)))
        assertEquals("text/html; charset=utf-8", type)

        // With the server stopped the fetch fails, and the call must not crash. The finally block
        // restarts the server so the tests that follow still have it.
        TestSupport.server.stop()
        try {
            TestSupport.failOnCrash { activity.post("""{"method":"get-html","callback":"offline","url":"$page"}""") }
        } finally {
            TestSupport.server.start()
        }
    }

    @Test
    fun selectNewArticlePushesPageAndDropsPagesAhead() {
        val activity = open(0)
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        fun push(title: String) {
            // select-new-article adds a page after the one shown and moves the pager to it.
            activity.post("""{"method":"select-new-article","article":{"id":"x","title":"$title","website":{"title":"Site $title"}}}""")
            // The pager scrolls smoothly; Robolectric draws no frames, so frames are drawn here until it settles.
            repeat(3) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                pager.rootView.draw(Canvas(Bitmap.createBitmap(pager.rootView.width, pager.rootView.height, Bitmap.Config.ARGB_8888)))
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Pushing B from page 0 gives two pages, with B current and its site and title in the
        // toolbar.
        push("B")
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertEquals(listOf("Site B", "B"), activity.titles())
        push("C")
        assertEquals(listOf(3, 2), listOf(pager.adapter!!.count, pager.currentItem))
        // Going back to page 0 and then pushing D drops B and C, the pages ahead. The count
        // returns to 2 rather than growing to 4.
        pager.setCurrentItem(0, false)
        push("D") // B and C were ahead of the page shown
        assertEquals(listOf(2, 1), listOf(pager.adapter!!.count, pager.currentItem))
        assertEquals(listOf("Site D", "D"), activity.titles())
    }

    @Test
    fun commentMessagesAndMenuOpenCommentScreensWithArticle() {
        val intent = tapArticle(0)
        val activity = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        val expected = json(intent)
        // Every screen started must be of the expected class and must carry the same article JSON
        // the article screen was given.
        fun next(cls: Class<*>) = shadowOf(activity).nextStartedActivity.also {
            assertEquals(cls.name, it.component!!.className)
            assertEquals(expected, json(it))
        }
        // read-comment and write-comment from the page, and the toolbar's read-comment item, each
        // start a comment screen.
        activity.post("""{"method":"read-comment"}""")
        next(CommentListActivity::class.java)
        activity.post("""{"method":"write-comment"}""")
        next(CommentFormActivity::class.java)
        shadowOf(activity).clickMenuItem(R.id.actionReadComment)
        next(CommentListActivity::class.java)
    }

    @Test
    fun imagesAndRelatedArticlesOpenInCustomTab() {
        val activity = open(0)
        // The custom tab shows up as a started ACTION_VIEW intent whose data is the URL opened.
        fun opened(): Uri = shadowOf(activity).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.data!!
        activity.post("""{"method":"select-image","url":"http://localhost:5500/images/red.png"}""")
        // The open happens asynchronously, so the test waits until an activity start is queued
        // before taking it.
        TestSupport.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("http://localhost:5500/images/red.png", opened().toString())
        activity.post("""{"method":"select-related-article","article":{"url":"http://localhost:5500/pages/a02.html"}}""")
        TestSupport.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("http://localhost:5500/pages/a02.html", opened().toString())
    }
}
