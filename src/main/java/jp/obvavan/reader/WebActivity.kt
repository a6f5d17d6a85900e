/*
 * Shows the page named by the "url" extra in a WebView, with the "title" extra as the toolbar
 * title and an up button that acts as back.
 */
package jp.obvavan.reader

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import jp.obvavan.reader.databinding.ActivityWebBinding

class WebActivity: AppCompatActivity() {

    private lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_web)

        // Toolbar
        setSupportActionBar(this.binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = this.intent.getStringExtra("title")
        }

        // Web view
        this.binding.webView.settings.javaScriptEnabled = true
        // JavaScript and DOM storage are both turned on so that pages which rely on scripts or
        // local storage can run.
        this.binding.webView.settings.domStorageEnabled = true

        val url = this.intent.getStringExtra("url")
        this.binding.webView.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }
}
