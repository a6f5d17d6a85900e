package jp.obvavan.reader

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import jp.obvavan.reader.article.CommentFormActivity
import jp.obvavan.reader.article.CommentListActivity
import jp.obvavan.reader.parameter.Variables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class CommentTest {
    @Before
    fun setUp() = TestSupport.reset()

    /**
     * The title holds &, = and %, so the expected URLs prove the article is percent-encoded as a
     * query value.
     */
    private val article = """{"id":"a01","title":"都内で & 真夏日 = 100%"}"""
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("article", article)).setup().get()

    private fun Activity.webView() = findViewById<WebView>(R.id.webView)
    private fun Activity.send(message: String) =
        assertTrue(shadowOf(webView()).webViewClient.shouldOverrideUrlLoading(webView(), "native://" + enc(message)))

    /** Waits for the next call into the page's controller and gives its method and the html handed over. */
    private fun Activity.answer(): Pair<String, String> {
        val shadow = shadowOf(webView())
        // The last script is recorded before waiting, so only a new evaluation counts as the
        // answer.
        val before = shadow.lastEvaluatedJavascript
        TestSupport.waitUntil { shadow.lastEvaluatedJavascript != before }
        // DOT_MATCHES_ALL lets the argument span lines, because returned html can contain
        // newlines. For example, controller.readPost({"html":"..."}) yields readPost and the JSON
        // object.
        val (method, arg) = Regex("""controller\.(\w+)\((.*)\)""", RegexOption.DOT_MATCHES_ALL).matchEntire(shadow.lastEvaluatedJavascript)!!.destructured
        return method to (Parser.default().parse(StringBuilder(arg)) as JsonObject).string("html")!!
    }

    @Test
    fun commentListShowsPageAndMenuOpensFormWithRawArticle() {
        val activity = open(CommentListActivity::class.java)
        assertEquals("${Variables.urlApp}/html/comment-list.html?os=android&id=girls-report&environment=local&article=${enc(article)}",
            shadowOf(activity.webView()).lastLoadedUrl)
        shadowOf(activity).clickMenuItem(R.id.actionWriteComment)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommentFormActivity::class.java.name, started.component!!.className)
        // The form receives the article string exactly as this screen received it.
        assertEquals(article, started.getStringExtra("article"))
    }

    @Test
    fun commentFormPostsCommentAndLoadsPages() {
        val activity = open(CommentFormActivity::class.java)
        assertEquals("${Variables.urlApp}/html/comment-form.html?os=android&id=girls-report&environment=local&article=${enc(article)}",
            shadowOf(activity.webView()).lastLoadedUrl)
        val comments = "${Variables.urlApi}/comments/a01"
        // nanoTime makes the text unique, so finding it in the answer shows that this post was
        // stored, not an earlier one.
        val text = "こんにちは ${System.nanoTime()}"
        // post-comment posts query to url and answers through readPost with the html returned.
        activity.send("""{"method":"post-comment","url":"$comments","query":"name=${enc("太郎")}&comment=${enc(text)}"}""")
        val (method, posted) = activity.answer()
        assertEquals("readPost", method)
        assertTrue(posted, posted.contains("<span class=\"name\">太郎</span><p>$text</p>"))

        // load fetches the comment html and answers through readHtml. load-html fetches any page
        // and answers through readForm with its text unchanged.
        activity.send("""{"method":"load","url":"$comments"}""")
        val (method2, loaded) = activity.answer()
        assertEquals("readHtml", method2)
        assertTrue(loaded, loaded.contains(text))
        activity.send("""{"method":"load-html","url":"http://localhost:5500/pages/a01.html"}""")
        assertEquals("readForm" to java.net.URL("http://localhost:5500/pages/a01.html").readText(), activity.answer())
    }

    @Test
    fun commentFormShowsPostDialogsOnlyForAppPages() {
        val activity = open(CommentFormActivity::class.java)
        fun dialog() = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog?
        for (method in listOf("done-post", "failed-post")) {
            activity.send("""{"method":"$method","title":"$method","message":"message of $method"}""")
            val shown = dialog()!!
            assertTrue(shown.isShowing)
            assertEquals(method, shown.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            assertEquals("message of $method", shown.findViewById<TextView>(android.R.id.message)!!.text.toString())
            shown.dismiss()
        }
        // After navigating to a page outside the app, the same message must open no dialog.
        ShadowDialog.reset()
        activity.webView().loadUrl("http://localhost:5500/pages/a01.html")
        activity.send("""{"method":"done-post","title":"t","message":"m"}""")
        assertNull(dialog())
    }

    @Test
    fun commentFormTellsUserWhenPageOrPostCannotBeReached() {
        val activity = open(CommentFormActivity::class.java)
        val comments = "${Variables.urlApi}/comments/a01"
        // With the server stopped, each request fails and a dialog with a fixed error message
        // appears. The finally block restarts the server.
        TestSupport.server.stop()
        try {
            for ((message, shown) in listOf(
                """{"method":"load","url":"$comments"}""" to "読み込みに失敗しました",
                """{"method":"post-comment","url":"$comments","query":"comment=x"}""" to "コメントの投稿に失敗しました",
            )) {
                ShadowDialog.reset()
                activity.send(message)
                TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
                assertEquals(shown, ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
            }
        } finally {
            TestSupport.server.start()
        }
    }
}
