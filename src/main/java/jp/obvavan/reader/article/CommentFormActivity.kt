package jp.obvavan.reader.article

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result

import jp.obvavan.reader.R
import jp.obvavan.reader.databinding.ActivityCommentFormBinding
import jp.obvavan.reader.parameter.Parameters
import jp.obvavan.reader.parameter.Variables

import org.apache.commons.codec.net.URLCodec
import org.chromium.customtabsclient.shared.CustomTabsHelper

/**
 * Started with an "article" string extra, which it passes into the page's query string.
 */
class CommentFormActivity : AppCompatActivity() {

    /**
     * Set first thing in onCreate; the client below reads binding.webView to get the hit-test
     * result.
     */
    private lateinit var binding: ActivityCommentFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_form)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = "コメントを書く"
        }

        val settings = binding.webView.settings
        settings.javaScriptEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
            // Both overloads funnel into overrideUrlLoading. Returning false for a null URL lets
            // the WebView load it itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    return overrideUrlLoading(view, url)
                }
                return false
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // The version check guards the request-based path, and a null request falls back
                // to normal loading.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null) {
                    return overrideUrlLoading(view, request.url.toString())
                }
                return false
            }

            // Returns true when the app has handled the navigation, so the WebView stays on its
            // page, and false to let the WebView load the URL.
            fun overrideUrlLoading(view: WebView?, url: String): Boolean {
                // コントローラからの処理
                if ("native://".toRegex().containsMatchIn(url)) {
                    Log.d("TAG", url)

                    // コントローラはアプリのページからのみ受け付ける
                    if (!isAppPage(view)) {
                        return true
                    }

                    val decodedMessage = URLCodec("UTF-8").decode(url)
                    val js = decodedMessage.substring("native://".length)
                    val parser = Parser.default()
                    val json = parser.parse(StringBuilder(js))

                    if (json is JsonObject) {
                        val method = json.string("method") ?: return true

                        when (method) {
                            "load" -> {
                                val url = json.string("url") ?: return true
                                // load and load-html both GET the URL and differ only in which
                                // page function gets the body: readHtml or readForm.
                                getHtml(url) { response ->
                                    val data = JsonObject()
                                    // The body is wrapped in a JSON object so toJsonString escapes
                                    // quotes and newlines, giving a valid object literal for the
                                    // evaluated call.
                                    data["html"] = String(response.data)

                                    view?.evaluateJavascript("controller.readHtml(${data.toJsonString()})", null)
                                }
                            }

                            "load-html" -> {
                                val url = json.string("url") ?: return true
                                getHtml(url) { response ->
                                    val data = JsonObject()
                                    data["html"] = String(response.data)

                                    view?.evaluateJavascript("controller.readForm(${data.toJsonString()})", null)
                                }
                            }

                            "post-comment" -> {
                                val url = json.string("url") ?: return true
                                val query = json.string("query") ?: return true
                                // Sends query as the raw request body, and the server's reply
                                // reaches the page through readPost.
                                postComment(url, query) { response ->
                                    val data = JsonObject()
                                    data["html"] = String(response.data)

                                    view?.evaluateJavascript("controller.readPost(${data.toJsonString()})", null)
                                }
                            }

                            "done-post" -> {
                                // done-post and failed-post only show the page's title and message
                                // in a dialog, and the form stays open either way.
                                val title = json.string("title") ?: return true
                                val message = json.string("message") ?: return true

                                AlertDialog.Builder(this@CommentFormActivity)
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setPositiveButton("ok", null)
                                    .show()
                            }

                            "failed-post" -> {
                                val title = json.string("title") ?: return true
                                val message = json.string("message") ?: return true

                                AlertDialog.Builder(this@CommentFormActivity)
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setPositiveButton("ok", null)
                                    .show()
                            }
                        }
                        return true
                    }

                    return true
                }

                // WebView外を開く場合
                val result = binding.webView.hitTestResult

                // ヒットテスト結果が不明な場合は、何もせずに元の処理をする
                if (result.type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    // An unknown hit type means the WebView can't tie the navigation to a touched
                    // element, so the URL loads inside the WebView as usual.
                    return false
                }

                val uri = Uri.parse(url)
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .build()
                // 開くブラウザを設定
                val packageName = CustomTabsHelper.getPackageNameToUse(this@CommentFormActivity)
                // If no browser package is found and null comes back, setPackage(null) lets the
                // system pick any app that can open the URI.
                customTabsIntent.intent.setPackage(packageName)

                customTabsIntent.launchUrl(this@CommentFormActivity, uri)
                // True keeps the WebView on the form while the link opens outside it.
                return true
            }

            private fun isAppPage(view: WebView?): Boolean {
                val current = view?.url ?: return false
                // The trailing slash means urlApp followed by /html/page matches, but urlApp
                // followed by more host letters does not.
                return current.startsWith("${Variables.urlApp}/")
            }

            // On success hands the response to done. On failure done is never called, so the
            // page's controller function is not called either.
            private fun getHtml(url: String, done: (Response) -> Unit) {
                url.httpGet().response { _, response, result ->
                    when (result) {
                        is Result.Success -> {
                            Log.d("TAG", "成功")
                            done.invoke(response)
                        }
                        is Result.Failure -> {
                            Log.d("TAG", "失敗")
                            Log.d("TAG", response.toString())
                            // The page gets no answer, so the user is told here.
                            if (!isFinishing) {
                                AlertDialog.Builder(this@CommentFormActivity)
                                    .setMessage("読み込みに失敗しました")
                                    .setPositiveButton("ok", null)
                                    .show()
                            }
                        }
                    }
                }
            }

            private fun postComment(url: String, query: String, done: (Response) -> Unit) {
                // Same success and failure handling as getHtml, but sent as a POST with query as
                // the body.
                url.httpPost()
                    .body(query)
                    .response { _, response, result ->
                        when (result) {
                            is Result.Success -> {
                                Log.d("TAG", "成功")
                                done.invoke(response)
                            }
                            is Result.Failure -> {
                                Log.d("TAG", "失敗")
                                Log.d("TAG", response.toString())
                                // The page gets no answer, so the user is told the comment was not posted.
                                if (!isFinishing) {
                                    AlertDialog.Builder(this@CommentFormActivity)
                                        .setMessage("コメントの投稿に失敗しました")
                                        .setPositiveButton("ok", null)
                                        .show()
                                }
                            }
                        }
                    }
            }
        }
        binding.webView.webChromeClient = WebChromeClient()

        val article = intent.getStringExtra("article")
        // URL-encodes the article so it travels as one query parameter. If the extra is missing,
        // encode gets null and returns null, and the template writes that as the text null.
        val encodedArticle = URLCodec("UTF-8").encode(article)
        val url = "${Variables.urlApp}/html/comment-form.html?os=android&id=${Parameters.channelId}&environment=${Parameters.environment.value}&article=$encodedArticle"
        binding.webView.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts like the back key and closes the form. Other items
                // return false so they go unhandled here.
                onBackPressed()
                return true
            }
            else -> return false
        }
    }
}
