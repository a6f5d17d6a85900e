/*
 * Shows the tags fetched from the API and opens TagArticleListActivity for a tapped tag.
 * onCreateView must assign binding and arrayAdapter before the first load(), because load and read
 * use both lateinit fields. load requests the tag list with Fuel and parses the body with Klaxon
 * on a separate thread. It then switches to the main dispatcher to refill the adapter through read
 * and hide the refresh spinner. The first view creation, the toolbar refresh item and
 * pull-to-refresh all call load.
 */
package jp.obvavan.reader.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.beust.klaxon.JsonArray
import com.beust.klaxon.JsonObject
import com.beust.klaxon.KlaxonException
import com.beust.klaxon.Parser
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result

import jp.obvavan.reader.R
import jp.obvavan.reader.TagArticleListActivity
import jp.obvavan.reader.databinding.FragmentTagListBinding
import jp.obvavan.reader.parameter.Variables

import kotlin.concurrent.thread
import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TagListFragment: Fragment() {

    /**
     * A getter, so the URL is rebuilt on each access and a changed Variables.urlApi applies on the
     * next load.
     */
    private val url get() = Variables.urlApi + "/content/tags"

    private lateinit var binding: FragmentTagListBinding
    private lateinit var arrayAdapter: TagArrayAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTagListBinding.inflate(inflater, container, false)

        // Setting
        arrayAdapter = TagArrayAdapter(requireContext(), 0)

        // ActionBar
        binding.toolbar.inflateMenu(R.menu.tag_list)
        // Only actionRefresh is consumed; returning false for any other item leaves it unhandled
        // here.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.actionRefresh -> {
                    load()
                    return@setOnMenuItemClickListener true
                }
            }
            return@setOnMenuItemClickListener false
        }
        binding.swipeRefresh.setOnRefreshListener {
            load()
        }

        // ListView
        binding.listView.adapter = arrayAdapter
        binding.listView.setOnItemClickListener { parent, _, position, _ ->
            val tag = parent.getItemAtPosition(position) as Tag
            val intent = Intent(context, TagArticleListActivity::class.java)
            // The id is passed as a String, so the receiving activity must read it as a string
            // extra.
            intent.putStringArrayListExtra("sourceViews", arrayListOf("Tags"))
            intent.putExtra("id", tag.id.toString())
            intent.putExtra("name", tag.name)
            startActivity(intent)
        }

        // Data
        load()

        return binding.root
    }

    /**
     * API でデータをロード
     */
    private fun load() {
        // The spinner is shown here and hidden on both the success and failure paths.
        binding.swipeRefresh.isRefreshing = true
        // HTTP
        url.httpGet().response { _, response, result ->
            when (result) {
                is Result.Success -> {
                    println("成功")
                    // Decoding and parsing run on a new thread; every UI change is posted back
                    // through Dispatchers.Main.
                    thread {
                        val json = String(response.data, Charsets.UTF_8)
                        val parser: Parser = Parser.default()
                        val stringBuilder: StringBuilder = StringBuilder(json)
                        // Malformed JSON yields null instead of throwing, so it is handled like a
                        // non-array body.
                        val value: Any? = try { parser.parse(stringBuilder) } catch (e: KlaxonException) { null }
                        // Anything other than an array yields null, and the list stays unchanged.
                        val jsonArray = value as? JsonArray<JsonObject>
                        GlobalScope.launch(Dispatchers.Main) {
                            if (jsonArray != null) {
                                read(jsonArray)
                            }
                            binding.swipeRefresh.isRefreshing = false
                        }

                    }
                }
                is Result.Failure -> {
                    println("失敗")
                    println(response)
                    // On failure the adapter is not touched, so the previously loaded tags stay
                    // visible.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }

    }

    /**
     * Replaces the whole list with the given array, for example a two-object array yields two
     * rows, and an empty array clears the list; it touches the adapter, so callers run it on the
     * main thread.
     */
    fun read(jsonTags: JsonArray<JsonObject>) {
        arrayAdapter.clear()
        for (jsonTag in jsonTags) {
            arrayAdapter.add( Tag(jsonTag) )
        }
        // Refreshes the ListView once after all adds instead of per item.
        arrayAdapter.notifyDataSetChanged()
    }
}
