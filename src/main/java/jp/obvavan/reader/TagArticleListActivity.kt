/*
 * Shows the articles for the tag named in the launching intent as a list, with optional ad rows
 * mixed in. onCreate sets up the binding, the adapter, the optional ad loader and the refresh
 * triggers, then calls load. load fetches the tag's article JSON over HTTP, parses it on a
 * separate thread, and hands the array to read on the main thread, which rebuilds the adapter. The
 * swipe spinner is switched on at each load and off again in both the success and failure
 * branches.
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TagArticleListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityArticleListBinding
    private lateinit var arrayAdapter: TagArticleArrayAdapter

    private fun getUrl(): String {
        return Variables.urlApi + "/content/tags"
    }

    /**
     * Stays null when the ad location resource is empty, and read then inserts no ad rows.
     */
    private var adgLoader: ADGLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_list)
        arrayAdapter = TagArticleArrayAdapter(this, 0)

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // The "name" extra is used only as the toolbar title; load reads the "id" extra separately
        // for the request path.
        val tagName = intent.getStringExtra("name")

        actionBar?.title = tagName

        if (getString(R.string.adg_location_id_native_articles_new) != "") {
            adgLoader = ADGLoader(
                this,
                getString(R.string.adg_location_id_native_articles_new)
            )
        }

        binding.listView.adapter = arrayAdapter
        binding.swipeRefresh.setOnRefreshListener {
            load()
        }

        // The first load runs on creation; the swipe gesture and the refresh menu item later call
        // the same load.
        load()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.tag_article_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.actionRefresh -> {
                load()
                return true
            }
        }
        return false
    }

    private fun load() {
        binding.swipeRefresh.isRefreshing = true

        val id = intent.getStringExtra("id")
        "${getUrl()}/$id/articles".httpGet().response { _, response, result ->
            when (result) {
                is Result.Success -> {
                    println("成功")

                    // Parsing runs on its own thread, and the result is posted back to Main
                    // because the adapter and views are changed only on the UI thread.
                    kotlin.concurrent.thread {
                        val body = String(response.data)
                        // A body that is not JSON, or not an array, gives null and keeps the rows.
                        val json = try { Parser.default().parse(StringBuilder(body)) as? JsonArray<JsonObject> } catch (e: KlaxonException) { null }
                        GlobalScope.launch(Dispatchers.Main) {
                            json?.let { read(it) }
                            // The spinner stops even when json is null, leaving the previous rows
                            // in place.
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }
                is Result.Failure -> {
                    println("失敗")
                    println(response)
                    // On failure the current rows are kept and only the spinner stops.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    internal fun read(jsonArticles: JsonArray<JsonObject>) {
        // Clearing first makes each load replace the rows rather than append, and it restarts
        // count at 0 for the ad spacing below.
        arrayAdapter.clear()

        for(jsonArticle in jsonArticles) {
            // Every ninth list slot holds an ad
            if (adgLoader != null && arrayAdapter.count % 9 == 8) {
                // For example, after 8 articles count is 8, so an ad goes at index 8; after 8 more
                // articles count is 17, so the next ad lands at index 17. Ads are placed only
                // before an article, so the list never ends with an ad.
                arrayAdapter.add(ADGArticle(this, adgLoader!!))
            }

            val article = Article(this, jsonArticle)
            arrayAdapter.add(article)
        }

        arrayAdapter.notifyDataSetChanged()
    }
}
