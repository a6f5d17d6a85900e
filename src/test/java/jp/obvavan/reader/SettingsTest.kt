/*
 * Checks three settings screens and the web page screen. Each one is started with an intent or
 * none, driven by clicks, and then checked against the global Parameters and the text it shows.
 * The display test then opens a website article list to see the chosen thumbnail side reach the
 * row layout.
 */
package jp.obvavan.reader

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.webkit.WebView
import jp.obvavan.reader.debug.ChannelActivity
import jp.obvavan.reader.parameter.Constants
import jp.obvavan.reader.parameter.Parameters
import jp.obvavan.reader.setting.DisplayActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Each test starts from left thumbnails and the default channel.
     */
    @Before
    fun setUp() = TestSupport.reset()

    @Test
    fun webActivityShowsItsPage() {
        val intent = Intent().putExtra("title", "利用規約").putExtra("url", "http://localhost:5500/pages/a01.html")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("利用規約", activity.supportActionBar!!.title.toString())
        // The shadow records the URL passed to loadUrl without any network call.
        assertEquals("http://localhost:5500/pages/a01.html", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun channelIsSetByTextOrFromTheList() {
        val activity = Robolectric.buildActivity(ChannelActivity::class.java).setup().get()
        val shown = activity.findViewById<TextView>(R.id.textView)
        activity.findViewById<EditText>(R.id.editText).setText("other")
        // Typed text takes effect only through the button.
        activity.findViewById<Button>(R.id.button).performClick()
        assertEquals("other", Parameters.channelId)
        assertEquals("other", shown.text.toString())
        activity.findViewById<ListView>(R.id.listView).performItemClick(null, 0, 0)
        assertEquals("girls-report", Parameters.channelId)
        assertEquals("girls-report", shown.text.toString())
    }

    @Test
    fun thumbnailTypeChosenChangesTheNextArticleRows() {
        val activity = Robolectric.buildActivity(DisplayActivity::class.java).setup().get()
        assertEquals("Left", activity.findViewById<TextView>(R.id.textView).text.toString())
        // Row 1 of the list picks Right.
        activity.findViewById<ListView>(R.id.listView).performItemClick(null, 1, 1)
        assertEquals(Constants.ThumbnailType.Right, Parameters.thumbnailType)
        assertEquals("Right", activity.findViewById<TextView>(R.id.textView).text.toString())

        // Website 4 is a youtube site: its rows take the wide layout of the chosen side.
        val list = Robolectric.buildActivity(WebsiteArticleListActivity::class.java, Intent().putExtra("id", "4").putExtra("name", "動画"))
            .setup().get().findViewById<ListView>(R.id.listView)
        TestSupport.waitUntil { list.adapter.count > 0 }
        // The row view's tag names the inflated layout, so this shows which row layout the chosen
        // side and the site's kind selected.
        assertEquals("layout/item_article_list_wide_right_0", list.adapter.getView(0, null, list).tag)
    }
}
