package jp.obvavan.reader

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sun.net.httpserver.HttpServer
import contentserver.ContentServer
import jp.obvavan.reader.parameter.Constants
import jp.obvavan.reader.parameter.Parameters
import jp.obvavan.reader.parameter.Variables
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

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

    /** Runs block while every request to the content server's address gets 200 with this body. */
    fun answering(body: String, block: () -> Unit) {
        server.stop()
        val other = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 5500), 0)
        other.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.write(bytes)
            ex.close()
        }
        other.start()
        try {
            block()
        } finally {
            other.stop(0)
            server.start()
        }
    }

    /** Reloads while the server answers a body that is not JSON, then one that is no array. */
    fun unreadable(swipe: SwipeRefreshLayout, refresh: () -> Unit) {
        for (body in listOf("<html>error</html>", """{"error":"busy"}""")) answering(body) {
            refresh()
            assertTrue(swipe.isRefreshing)
            waitUntil { !swipe.isRefreshing }
        }
    }

    /**
     * Runs block, gives the work it started a second to end, and fails if a thread died meanwhile of
     * an uncaught exception, which ends the app on a device.
     */
    fun failOnCrash(block: () -> Unit) {
        var crash: Throwable? = null
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            block()
            repeat(4) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(250)
            }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        crash?.let { throw AssertionError("crashed", it) }
    }
}
