package jp.obvavan.reader

import android.os.Looper
import contentserver.ContentServer
import jp.obvavan.reader.parameter.Constants
import jp.obvavan.reader.parameter.Parameters
import jp.obvavan.reader.parameter.Variables
import org.robolectric.Shadows.shadowOf

/**
 * The content server from stubs/server, started once, and the app's settings pointed at it.
 */
object TestSupport {
    val server: ContentServer by lazy { ContentServer().start() }
    private val menuItems = Parameters.menuItems

    fun reset() {
        server
        Parameters.environment = Constants.Environment.Local
        Parameters.debugType = Constants.DebugType.None
        Parameters.thumbnailType = Constants.ThumbnailType.Left
        Parameters.channelId = "girls-report"
        Parameters.menuItems = menuItems
        Variables.followTags = emptyList()
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
