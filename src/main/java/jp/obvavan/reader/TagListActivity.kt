/*
 * Shows a list of tags fetched as a JSON array from the tags endpoint of the API, and opens
 * TagArticleListActivity for the tag that is tapped. onCreate sets up the binding, adapter,
 * toolbar, pull-to-refresh and item clicks, then calls load. The refresh menu item and a swipe
 * also call load. load shows the refresh indicator and sends an asynchronous GET. On success it
 * parses the body on a background thread, then goes back to the main dispatcher to hand the array
 * to read and hide the indicator. read replaces the adapter's contents with one Tag per JSON
 * object.
 */
package jp.obvavan.reader

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.beust.klaxon.JsonArray
import com.beust.klaxon.JsonObject
import com.beust.klaxon.KlaxonException
import com.beust.klaxon.Parser
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import jp.obvavan.reader.databinding.ActivityTagListBinding
import jp.obvavan.reader.main.Tag
import jp.obvavan.reader.main.TagArrayAdapter
import jp.obvavan.reader.parameter.Variables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.concurrent.thread
import androidx.appcompat.app.AppCompatActivity

class TagListActivity: AppCompatActivity() {

    /**
     * The getter rebuilds the URL on every access, so a change to Variables.urlApi takes effect on
     * the next load.
     */
    private val url get() = "${Variables.urlApi}/content/tags"

    /**
     * Assigned in onCreate before the first load; load and the listeners depend on it being set.
     */
    private lateinit var binding: ActivityTagListBinding

    private lateinit var arrayAdapter: TagArrayAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_tag_list)

        // ListView
        this.arrayAdapter = TagArrayAdapter(this, 0)

        // Tool bar
        setSupportActionBar(this.binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            // The title comes from the "name" extra passed by the caller.
            it.title = this.intent.getStringExtra("name")
        }

        // Swipe refresh layout
        this.binding.swipeRefresh.setOnRefreshListener { load() }

        // ListView
        this.binding.listView.apply {
            this.adapter = this@TagListActivity.arrayAdapter
        }
        // The row's Tag is passed on by value: its id as a string, its name, and a source list
        // holding "Tags".
        this.binding.listView.setOnItemClickListener { parent, _, position, _ ->
            val tag = parent.getItemAtPosition(position) as Tag

            this@TagListActivity.startActivity(
                Intent(
                    this@TagListActivity,
                    TagArticleListActivity::class.java
                ).apply {
                    this.putStringArrayListExtra("sourceViews", arrayListOf("Tags"))
                    this.putExtra("id", "${tag.id}")
                    this.putExtra("name", tag.name)
                }
            )
        }

        load()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tag_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up behaves like back and refresh reloads the list; other items return false so they are left
     * to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.actionRefresh -> {
            load()
            true
        }
        else -> false
    }


    private fun load() {
        // The indicator is turned on here, and each result branch below turns it off again.
        this.binding.swipeRefresh.isRefreshing = true

        this@TagListActivity.url.httpGet().response { _, response, result ->
            when(result) {
                is Result.Success -> {
                    println("成功")

                    // Parsing runs off the main thread; the adapter and views are touched only in
                    // the main coroutine below.
                    thread {
                        val jsonmsg = String(response.data)
                        // A body that is not JSON, or a top-level value that is not an array, gives
                        // null, and the list is left unchanged.
                        val jsonArray = try { Parser.default().parse(StringBuilder(jsonmsg)) as? JsonArray<JsonObject> } catch (e: KlaxonException) { null }

                        GlobalScope.launch(Dispatchers.Main) {
                            if (jsonArray != null) {
                                this@TagListActivity.read(jsonArray)
                            }

                            // Runs even when parsing gave null, so the indicator never stays on
                            // after a finished request.
                            this@TagListActivity.binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }

                is Result.Failure -> {
                    println("失敗")
                    println(response)

                    this@TagListActivity.binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * Clears first, so a repeat load replaces the list rather than appending to it; an empty array
     * leaves an empty list.
     */
    internal fun read(jsonTags: JsonArray<JsonObject>) {
        this@TagListActivity.arrayAdapter.clear()

        for (jsonTag in jsonTags) {
            this@TagListActivity.arrayAdapter.add(Tag(jsonTag))
        }

        this@TagListActivity.arrayAdapter.notifyDataSetChanged()
    }
}
