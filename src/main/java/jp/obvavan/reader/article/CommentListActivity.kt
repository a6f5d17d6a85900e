package jp.obvavan.reader.article

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import jp.obvavan.reader.R
import jp.obvavan.reader.databinding.ActivityCommentListBinding
import jp.obvavan.reader.parameter.Parameters
import jp.obvavan.reader.parameter.Variables
import org.apache.commons.codec.net.URLCodec
import org.chromium.customtabsclient.shared.CustomTabsHelper

class CommentListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCommentListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_list)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = "コメント"
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Both overloads of shouldOverrideUrlLoading delegate to overrideUrlLoading. A null url or
        // request returns false, so the WebView loads it itself.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    return overrideUrlLoading(view, url)
                } else {
                    return false

                }
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null) {
                    val url = request.url.toString()
                    return overrideUrlLoading(view, url)
                } else {
                    return false
                }
            }

            // Returns true when the app has handled the URL itself, so the WebView does not
            // navigate. Returns false to let the WebView load the URL.
            fun overrideUrlLoading(view: WebView?, url: String) : Boolean {
                // Messages from the page arrive as "native://" followed by URL-encoded JSON
                if ( Regex("native://").containsMatchIn(url) ) {
                    Log.d("TAG", url)

                    val decoder = URLCodec("UTF-8")
                    val json = decoder.decode(url).substring(9)

                    val message = Parser.default().parse(StringBuilder(json))
                    // JSON that is not an object, and methods other than "write", are ignored, but
                    // the URL is still consumed by the return true below.
                    if ( message is JsonObject ) {
                        when ( message.string("method") ) {
                            "write" -> view?.evaluateJavascript("console.log('write')", null)
                        }
                    }

                    return true
                }

                // Loads not triggered by a tap on a link stay in the WebView
                val hitTest = binding.webView.hitTestResult
                if (hitTest.type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false
                }

                val uri = Uri.parse(url)
                val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder().setShowTitle(true)

                val customTabsIntent = builder.build()

                // The Custom Tabs intent is pinned to the package that CustomTabsHelper chooses
                // before it is launched.
                val packageName = CustomTabsHelper.getPackageNameToUse(this@CommentListActivity)
                customTabsIntent.intent.setPackage(packageName)

                customTabsIntent.launchUrl(this@CommentListActivity, uri)

                return true
            }
        }
        binding.webView.webChromeClient = WebChromeClient()

        val article = intent.getStringExtra("article")
        val encoder = URLCodec("UTF-8")
        // Encoding keeps the article as a single query parameter even if it contains characters
        // such as & or =.
        val encodedArticle = encoder.encode(article)

        // Channel, environment and base URL come from the global Parameters and Variables, so
        // changes made elsewhere apply on the next launch of this screen.
        val url = "${Variables.urlApp}/html/comment-list.html?os=android&id=${Parameters.channelId}&environment=${Parameters.environment.value}&article=$encodedArticle"
        binding.webView.loadUrl(url)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.comment_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.actionWriteComment -> {
                // The extra is read from the activity's own intent here, before the local val
                // intent below shadows that name.
                val article = intent.getStringExtra("article")

                val intent = Intent(this, CommentFormActivity::class.java)
                intent.putExtra("article", article)
                startActivity(intent)

                true
            }
            else -> false
        }
    }
}
