/*
 * Shows the articles of one website: the "id" intent extra picks which website's articles are
 * fetched, and the "name" extra becomes the toolbar title. onCreate sets up the binding, the
 * adapter and an optional ADGLoader, then calls load(). Swipe-to-refresh and the refresh menu item
 * call load() again. load() fetches JSON over HTTP, parses it on a background thread and passes
 * the array to read() on the main thread, which rebuilds the adapter's rows. The refresh spinner
 * is switched on when a request starts and off after a failure or after parsing.
 */
package jp.obvavan.reader

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.beust.klaxon.JsonArray
import com.beust.klaxon.JsonObject
import com.beust.klaxon.KlaxonException
import com.beust.klaxon.Parser
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import jp.obvavan.reader.databinding.ActivityArticleListBinding
import jp.obvavan.reader.model.ADGArticle
import jp.obvavan.reader.model.Article
import jp.obvavan.reader.parameter.Variables
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebsiteArticleListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityArticleListBinding

    private lateinit var arrayAdapter: WebsiteArticleArrayAdapter
    private var adgLoader: ADGLoader? = null

    /**
     * Built on every access, so it always follows the current Variables.urlApi.
     */
    private val url: String
        get() = Variables.urlApi + "/content/websites"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_list)

        arrayAdapter = WebsiteArticleArrayAdapter(this, 0)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = intent.getStringExtra("name")
        }

        // ADGEXAMPLE
        if (getString(R.string.adg_location_id_native_articles_new) != "") {
            // The loader is created only when this string resource is non-empty; otherwise
            // adgLoader stays null and read() adds only Article rows.
            val adgLocationIdNativeArticlesNew = getString(R.string.adg_location_id_native_articles_new)
            adgLoader = ADGLoader(this, adgLocationIdNativeArticlesNew)
        }

        // set Adapter
        binding.listView.adapter = arrayAdapter

        // Swipe Refresh
        binding.swipeRefresh.setOnRefreshListener { load() }

        load()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tag_article_list, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items return true; any other item returns false instead of deferring to super.
        var ret = true
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.actionRefresh -> {
                load()
            }
            else -> {
                ret = false
            }
        }
        return ret
    }

    private fun load() {
        // Swipe Refresh
        binding.swipeRefresh.isRefreshing = true

        val id = intent.getStringExtra("id")
        (url + "/" + id + "/articles")
            .httpGet()
            .response { _, response, result ->
                when (result) {
                    is Result.Success -> {
                        println("成功")
                        // Parsing runs on a plain thread, and the results are posted back to
                        // Dispatchers.Main because the adapter and the refresh view must be
                        // touched on the UI thread.
                        thread {
                            // json.lines　にするなら JsonLines を使う
                            val s = response.data.toString(charset = Charsets.UTF_8)
                            val json = StringBuilder(s)
                            // Unless the body is JSON with an array at the top level this gives null;
                            // then read() is not called and the list keeps its old rows.
                            val jsonArticles = try { Parser.default().parse(json) as? JsonArray<JsonObject> } catch (e: KlaxonException) { null }
                            GlobalScope.launch(Dispatchers.Main) {
                                if(jsonArticles != null) read(jsonArticles)
                                binding.swipeRefresh.isRefreshing = false
                            }
                        }
                    }
                    is Result.Failure -> {
                        println("失敗")
                        println(response)
                        // On failure the list keeps its previous rows; only the spinner is reset.
                        binding.swipeRefresh.isRefreshing = false
                    }
                }
            }
    }
    fun read(jsonArticles: JsonArray<JsonObject>) {
        // The list is cleared first, so each successful load replaces the rows rather than
        // appending to them.
        arrayAdapter.clear()
        for(json in jsonArticles) {
            // ADGEXAMPLE
            adgLoader?.let {
                // The check runs before each article is added, so an ADGArticle goes at indices 8,
                // 17, 26 and so on. For example, eight articles fill indices 0–7; at count 8 an
                // ADGArticle is inserted, and the ninth article lands at index 9. An ADGArticle is
                // never the last row.
                if(arrayAdapter.count % 9==8) {
                    arrayAdapter.add(ADGArticle(this, it))
                }
            }
            arrayAdapter.add(Article(this, json))
        }
        arrayAdapter.notifyDataSetChanged() // 不要？

    }

}
