/*
 * Shows one article in a WebView, loading the article's own URL when its view style is "original"
 * and otherwise the app's article page, with the article's JSON URL-encoded into the query string.
 * The article, the source views and the listener come from getInstance, or from the arguments
 * bundle when onCreate runs on a recreated fragment. Tapped links leave the WebView for a Custom
 * Tab. The page's scripts talk back through the "native" bridge, whose postMessage dispatches on a
 * "method" field and answers some requests by calling a named JavaScript callback on the main
 * thread. Load progress, comment actions and newly chosen articles go out to the listener, and
 * creating the view also sends a PUT to an aggregate endpoint keyed by the article id.
 */
package jp.obvavan.reader.article

import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import com.github.kittinunf.fuel.httpPut
import com.github.kittinunf.result.Result

import jp.obvavan.reader.R
import jp.obvavan.reader.databinding.FragmentArticleBinding
import jp.obvavan.reader.model.Article
import jp.obvavan.reader.parameter.Parameters
import jp.obvavan.reader.parameter.Variables

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request

import org.apache.commons.codec.net.URLCodec
import org.chromium.customtabsclient.shared.CustomTabsHelper

import java.io.IOException
import java.net.URLEncoder

/**
 * Every article-derived property below reads the lateinit article, so reading one throws until
 * getInstance or onCreate has set it.
 */
class ArticleFragment : Fragment() {
    private lateinit var binding: FragmentArticleBinding
    private lateinit var listener: Listener

    private lateinit var article: Article

    val articleTitle: String
        get() = article.title

    val websiteTitle: String
        get() = article.websiteTitle

    /**
     * This serialized string is what getInstance stores in the arguments and what
     * stringArticleEncoded puts into the page URL.
     */
    val stringArticle: String
        get() = article.jsonObject.toJsonString()

    /**
     * URLEncoder encodes form-style, so a space in the JSON becomes '+' rather than '%20' in the
     * query string.
     */
    private val stringArticleEncoded: String
        get() = URLEncoder.encode(stringArticle, "UTF-8")

    private val articleUrl: String
        get() = article.url

    private val websiteService: String?
        get() = article.websiteService

    private val viewStyle: String?
        get() = article.viewStyle

    /**
     * This list is handed unchanged to listener.pushArticle when the page asks to open a new
     * article.
     */
    private lateinit var sourceViews: ArrayList<String>

    companion object {
        // Setting the fields directly makes the fragment usable at once, and copying the same
        // values into the arguments lets onCreate rebuild an equal state after recreation.
        fun getInstance(listener: Listener, article: Article, sourceViews: ArrayList<String>): ArticleFragment {
            val fragment = ArticleFragment()
            fragment.listener = listener
            fragment.article = article
            fragment.sourceViews = sourceViews
            // The system recreates a fragment with only its arguments.
            fragment.arguments = Bundle().apply {
                putString("article", article.jsonObject.toJsonString())
                putStringArrayList("sourceViews", sourceViews)
            }
            return fragment
        }
    }

    /**
     * After recreation onCreate casts the host activity to this interface, so the activity must
     * implement it or that cast throws.
     */
    interface Listener {
        fun setBarProgress(progress: Int)
        fun readComment(article: Article)
        fun writeComment(article: Article)
        fun pushArticle(article: Article, sourceViews: ArrayList<String>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        println("ArticleFragment:onCreate")

        // A recreated fragment reads its article from its arguments; its activity is the listener.
        if (!::article.isInitialized) {
            listener = activity as Listener
            // The stored string is parsed back into a JsonObject. The cast throws if the text is
            // not a JSON object, and the !! throws if the argument is absent.
            article = Article(requireContext(), Parser.default().parse(StringBuilder(requireArguments().getString("article")!!)) as JsonObject)
            sourceViews = requireArguments().getStringArrayList("sourceViews")!!
        }

        // デバッグビルドのみWebViewのデバッグを有効化
        val flags = context?.applicationInfo?.flags
        if (flags != null && (flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // This switch is process-wide, so it affects every WebView in the app, not only this
            // one.
            WebView.setWebContentsDebuggingEnabled(true)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        println("ArticleFragment:onCreateView")

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentArticleBinding.inflate(inflater, container, false)

        // Both the app's page, which calls the bridge, and original sites get JavaScript.
        binding.webView.settings?.javaScriptEnabled = true

        // The bridge serves the app's own article page only, not an original site.
        if (viewStyle != "original") {
            binding.webView.addJavascriptInterface(JavaScript(), "native")
        }

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                Log.d("TAG", "onPageStarted($url)")
            }

            override fun onPageFinished(view: WebView, url: String) {
                Log.d("TAG", "onPageFinished($url)")
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                Log.d("TAG", "onLoadResource($url)")
            }

            override fun onLoadResource(view: WebView, url: String) {
                Log.d("TAG", "onLoadResource($url)")
            }

            override fun onPageCommitVisible(view: WebView, url: String) {
                Log.d("TAG", "onPageCommitVisible($url)")
            }

            // On the string-based overload, a null URL returns false, so the WebView loads it
            // normally.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return if (url == null) {
                    false
                } else {
                    overrideUrlLoading(view, url)
                }
            }

            // API level 21以上
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // WebResourceRequest only exists from API 21, so below that this overload declines
                // and leaves handling to the string overload.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return false
                }
                val url = if (request != null) {
                    request.url.toString()
                } else {
                    return false
                }

                return overrideUrlLoading(view, url)
            }

            // Returning true cancels the WebView's own navigation after the URL is handed to a
            // Custom Tab. An UNKNOWN_TYPE hit test, seen when no link element was tapped (as with
            // script-driven navigation), returns false so the WebView follows it itself.
            fun overrideUrlLoading(view: WebView?, url: String): Boolean {
                val hitTestResult = view?.hitTestResult
                if (hitTestResult != null && hitTestResult.type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false
                }

                val uri = Uri.parse(url)
                val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()
                // The helper picks a browser package that supports Custom Tabs. If it yields null,
                // setPackage(null) removes any package restriction and the system chooses.
                val packageName = CustomTabsHelper.getPackageNameToUse(activity)
                customTabsIntent.intent.setPackage(packageName)
                // With the fragment detached and activity null nothing opens, yet true is still
                // returned, so the WebView stays on its current page.
                activity?.let { customTabsIntent.launchUrl(it, uri) }
                return true
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // customView is non-null only while a full-screen video view is attached to the decor
            // view, and the saved orientation and system UI flags let onHideCustomView restore the
            // screen.
            private var customView: View? = null
            private var customViewCallback: CustomViewCallback? = null

            private var originalOrientation = 0

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                Log.d("TAG", newProgress.toString())
                // WebView reports progress from 0 to 100, and each step is passed straight to the
                // host's progress bar.
                listener.setBarProgress(newProgress)
            }

            override fun onReceivedTitle(view: WebView, titleNew: String) {
                Log.d("TAG", "onReceivedTitle($titleNew)")
            }

            // 動画表示
            override fun getDefaultVideoPoster(): Bitmap? {
                // A poster bitmap is returned only while a custom view is showing; otherwise null,
                // as the base class returns.
                if (customView == null) {
                    return null
                }

                val resources = activity?.applicationContext?.resources
                return BitmapFactory.decodeResource(resources, R.drawable.pdfop_level_2)
            }

            private var originalSystemUiVisibility = 0

            override fun onHideCustomView() {
                // The cast works because the decor view is the FrameLayout that onShowCustomView
                // added to. A null activity makes this non-null cast throw.
                val decorView = activity?.window?.decorView as FrameLayout
                decorView.removeView(customView)
                customView = null
                activity?.window?.decorView?.systemUiVisibility = originalSystemUiVisibility
                activity?.requestedOrientation = originalOrientation

                // Calling the callback lets the WebView leave full-screen playback, and clearing
                // it afterwards prevents a second call.
                customViewCallback?.onCustomViewHidden()
                customViewCallback = null
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                // A show request arriving while a view is already up hides the current one and
                // drops the new one rather than stacking two.
                if (customView != null) {
                    onHideCustomView()
                    return
                }

                customView = view
                // The current flags and orientation are saved here, before the flags are
                // overwritten below.
                activity?.window?.decorView?.let { originalSystemUiVisibility = it.systemUiVisibility }
                activity?.let { originalOrientation = it.requestedOrientation }

                customViewCallback = callback
                val decorView = activity?.window?.decorView as FrameLayout
                decorView.addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

                // These flags hide the status and navigation bars while keeping the layout stable,
                // and they are deprecated from API 30, hence the suppression.
                @Suppress("DEPRECATION")
                activity?.window?.decorView?.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE
            }
        }

        // For example, with viewStyle null or "reader", the else branch loads
        // urlApp/html/article.html with os=android, the channel id, the environment value and the
        // encoded article as query parameters.
        if (viewStyle == "original") {
            binding.webView.loadUrl(articleUrl)
        } else {
            val url = "${Variables.urlApp}/html/article.html?os=android&id=${Parameters.channelId}&environment=${Parameters.environment.value}&article=$stringArticleEncoded"
            binding.webView.loadUrl(url)
        }

        // 集計
        val encodedString = URLCodec("UTF-8").encode(article.id)
        "${Variables.urlApi}/aggregate/$encodedString".httpPut().response { _, response, result ->
            when (result) {
                is Result.Success -> {
                    Log.d("TAG", "成功")
                }
                is Result.Failure -> {
                    // Results of the aggregate call are only logged, so a failure does not affect
                    // the page load.
                    Log.d("TAG", "失敗")
                    Log.d("TAG", response.toString())
                }
            }
        }

        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // WebView writes its back/forward history into the same bundle, which onViewStateRestored
        // hands back to it.
        binding.webView.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // This runs after onCreateView, so binding is already initialized here.
        binding.webView.restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Resume and pause are forwarded so the WebView suspends and resumes its own processing
        // together with the fragment.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()

        binding.webView.onPause()
    }

    /**
     * Page scripts see this object as "native". JavascriptInterface methods run on a WebView
     * background thread, so UI work is launched on the main dispatcher, while write-comment and
     * read-comment call the listener directly on that thread.
     */
    inner class JavaScript {
        @JavascriptInterface
        fun postMessage(jsonString: String) {
            Log.d("TAG", jsonString)

            // Messages that are not JSON objects, or that lack a string "method", are dropped, and
            // unknown method names match no branch and do nothing.
            val jsonObject = Parser.default().parse(StringBuilder(jsonString)) as? JsonObject ?: return
            val method = jsonObject.string("method") ?: return

            when (method) {
                "done-react-comment" -> {
                }
                "set-image-urls" -> {
                    // The reply is always empty; for example, a callback named cb is invoked as
                    // cb([], []).
                    GlobalScope.launch(Dispatchers.Main) {
                        val callback = jsonObject.string("callback")
                        if (callback != null) {
                            binding.webView.evaluateJavascript("$callback([], [])", null)
                        }
                    }
                }
                "get-html" -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        // jsonObjectの値取得
                        val callback = jsonObject.string("callback") ?: return@launch
                        val url = jsonObject.string("url") ?: return@launch

                        // The URL is fetched off the main thread. The callback then receives the
                        // body as base64 and the content type, for example callback('<base64
                        // body>', 'text/html; charset=utf-8'), with "utf-8" used when the response
                        // named no type.
                        val deferred = getAsync(url)
                        // Offline or an unreachable host leaves the page unanswered.
                        val html = try { deferred.await() } catch (e: IOException) { return@launch }
                        // NO_WRAP base64 has no quotes or newlines, so the body fits inside the
                        // single-quoted JavaScript string.
                        binding.webView.evaluateJavascript("$callback('${html.first}', '${html.second ?: "utf-8"}')", null)
                    }
                }
                "unblock" -> {
                }
                "block" -> {
                }
                "select-image" -> {
                    // The tapped image URL opens in a Custom Tab, set up in the same way as link
                    // taps in overrideUrlLoading.
                    GlobalScope.launch(Dispatchers.Main) {
                        val url = jsonObject.string("url")
                        if (url != null) {
                            val uri = Uri.parse(url)
                            val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()
                            val packageName = CustomTabsHelper.getPackageNameToUse(activity)
                            customTabsIntent.intent.setPackage(packageName)
                            activity?.let { customTabsIntent.launchUrl(it, uri) }
                        }
                    }
                }
                "select-related-article" -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        val articleJsonObject = jsonObject.obj("article")
                        if (articleJsonObject != null) {
                            // Building the Article needs the fragment still attached when the
                            // coroutine runs, since context!! throws otherwise.
                            val article = Article(context!!, articleJsonObject)
                            val uri = Uri.parse(article.url)
                            val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()
                            val packageName = CustomTabsHelper.getPackageNameToUse(activity)
                            customTabsIntent.intent.setPackage(packageName)
                            activity?.let { customTabsIntent.launchUrl(it, uri) }
                        }
                    }
                }
                "select-new-article" -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        val articleJsonObject = jsonObject.obj("article")
                        if (articleJsonObject != null) {
                            val article = Article(context!!, articleJsonObject)
                            // The new article goes to the listener with this fragment's
                            // sourceViews unchanged, so the next fragment receives the same list.
                            listener.pushArticle(article, sourceViews)
                        }
                    }
                }
                "load-comment" -> {
                }
                "write-comment" -> {
                    // Called directly on the bridge thread, unlike the coroutine branches above.
                    listener.writeComment(article)
                }
                "read-comment" -> {
                    listener.readComment(article)
                }
                "alert" -> {
                }
            }
        }
    }

    /**
     * The request blocks on the Default dispatcher, and IOExceptions from execute() surface at
     * await, where get-html catches them. A new client is built for each call, and a non-2xx
     * status is not treated as an error, so its body is still returned.
     */
    fun getAsync(url: String): Deferred<Pair<String, MediaType?>> = GlobalScope.async(Dispatchers.Default) {
        Log.d("TAG", "get($url)")
        val client = OkHttpClient.Builder().build()
        val request = Request.Builder().url(url).header("User-Agent", "Mozilla/5.0 (Linux; Android 8.0; Pixel 2 Build/OPD3.170816.012) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Mobile Safari/537.36").build()
        val response = client.newCall(request).execute()
        Log.d("TAG", "contentType${response.body?.contentType()}")
        val base64 = Base64.encodeToString(response.body?.bytes(), Base64.NO_WRAP)
        Pair(base64, response.body?.contentType())
    }

}
