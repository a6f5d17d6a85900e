/*
 * Shows a search screen with two lists fetched from the API: up to 30 keyword tags in a wrapping
 * flexbox and up to 12 websites in a three-column grid. onCreateView wires up the headers, the
 * refresh gestures and the recycler views, then starts both loads. Each load sends a GET with
 * Fuel, parses the body on a worker thread with Klaxon, and then, on the main thread, hands the
 * array to read or readWebsites. Those replace the shared item lists and notify the adapters. Both
 * loads drive the same swipe-refresh spinner.
 */
package jp.obvavan.reader.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beust.klaxon.JsonArray
import com.beust.klaxon.JsonObject
import com.beust.klaxon.KlaxonException
import com.beust.klaxon.Parser
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import kotlin.concurrent.thread

import jp.obvavan.reader.R
import jp.obvavan.reader.TagListActivity
import jp.obvavan.reader.WebsiteListActivity
import jp.obvavan.reader.databinding.FragmentSearchBinding
import jp.obvavan.reader.parameter.Variables

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

//--------------------------------------------------
// SearchFragment
//--------------------------------------------------

class SearchFragment : Fragment() {

    /**
     * Assigned in onCreateView; load and loadWebsites use it, so they must only run after the view
     * has been inflated.
     */
    private lateinit var binding: FragmentSearchBinding

    /**
     * These lists are handed to the adapters below, so read and readWebsites change them in place;
     * assigning a new list would not reach the adapter.
     */
    private val itemsKeyword = ArrayList<Tag>()
    private val itemsWebsite = ArrayList<Website>()
    private val adapterKeyword = FlexboxListAdapter(itemsKeyword)
    private val adapterWebsite = GridListAdapter(itemsWebsite)

    /**
     * Computed on each access, so a change to Variables.urlApi takes effect on the next request.
     */
    private val url: String
        get() {
            return Variables.urlApi + "/content/tags"
        }

    private val urlWebsites: String
        get() {
            return Variables.urlApi + "/content/websites"
        }

    //--------------------------------------------------
    // onCreateView()
    //--------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentSearchBinding.inflate(inflater, container, false)

        //--------------------------------------------------
        // header
        //--------------------------------------------------

        binding.headerKeyword.linearLayout.setOnClickListener {
            val intent = Intent(context, TagListActivity::class.java)
            // Both headers pass extras of the same shape: a source-view list, id "0" and a display
            // name; only the target activity and the name differ.
            intent.putStringArrayListExtra("sourceViews", arrayListOf("Tags"))
            intent.putExtra("id", "0")
            intent.putExtra("name", "キーワード")
            startActivity(intent)
        }

        binding.headerWebsite.linearLayout.setOnClickListener {
            val intent = Intent(context, WebsiteListActivity::class.java)
            intent.putStringArrayListExtra("sourceViews", arrayListOf("Tags"))
            intent.putExtra("id", "0")
            intent.putExtra("name", "サイト")
            startActivity(intent)
        }

        //--------------------------------------------------
        // swipeRefresh
        //--------------------------------------------------

        binding.swipeRefresh.setOnRefreshListener {
            // Pulling down refetches both sections, and each call turns the spinner on again.
            load()
            loadWebsites()
        }

        //--------------------------------------------------
        // toolbar
        //--------------------------------------------------

        binding.toolbar.inflateMenu(R.menu.tag_list)

        binding.toolbar.setOnMenuItemClickListener { item: MenuItem? ->
            when (item?.itemId) {
                R.id.actionRefresh -> {
                    load()
                    loadWebsites()
                }
            }
            // The first when runs the refresh; this one returns true only for the refresh item, so
            // any other menu item is reported as not handled.
            when (item?.itemId) {
                R.id.actionRefresh -> true
                else               -> false
            }
        }

        //--------------------------------------------------
        // recyclerViewKeyword
        //--------------------------------------------------

        binding.recyclerViewKeyword.setNestedScrollingEnabled(false)

        // Rows wrap, so tags of varying width flow left to right onto as many lines as needed.
        val layoutManagerKeyword = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)

        binding.recyclerViewKeyword.setLayoutManager(layoutManagerKeyword)
        binding.recyclerViewKeyword.setAdapter(adapterKeyword)

        //--------------------------------------------------
        // recyclerViewWebsite
        //--------------------------------------------------

        binding.recyclerViewWebsite.setNestedScrollingEnabled(false)
        // The grid's own size does not depend on adapter changes, so item updates need not
        // relayout the RecyclerView itself.
        binding.recyclerViewWebsite.setHasFixedSize(true)

        // Three columns, so the 12 websites kept by readWebsites fill four rows.
        val layoutManagerWebsite = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)

        binding.recyclerViewWebsite.setLayoutManager(layoutManagerWebsite)
        binding.recyclerViewWebsite.setAdapter(adapterWebsite)

        //--------------------------------------------------
        // load
        //--------------------------------------------------

        load()
        // Both requests start together and run independently, so either may finish first.
        loadWebsites()

        return binding.root
    }

    //--------------------------------------------------
    // load()
    //--------------------------------------------------

    private fun load(){

        // The spinner stays on until the response is handled; both branches below switch it off.
        binding.swipeRefresh.setRefreshing(true)

        val method = url.httpGet()
        method.response { request, response, result ->

            when (result) {

                is Result.Success -> {
                    println("成功")
                    thread(){
                        // Parsing runs on a worker thread so the response callback returns
                        // quickly; a body that is not a JSON array gives null and keeps the list.
                        val json = try { Parser.default().parse(StringBuilder(String(response.data))) as? JsonArray<JsonObject> } catch (e: KlaxonException) { null }
                        // Views and adapter lists may only be touched on the main thread, so the
                        // list update and the spinner reset are posted there.
                        GlobalScope.launch(Dispatchers.Main) {
                            json?.let { read(it) }
                            binding.swipeRefresh.setRefreshing(false)

                        }
                    }
                }
                is Result.Failure -> {
                    println("失敗")
                    println(response)
                    // On failure the current list is left as it was, and only the spinner is
                    // cleared.
                    binding.swipeRefresh.setRefreshing(false)
                }
            }
        }
    }

    //--------------------------------------------------
    // read()
    //--------------------------------------------------

    fun read(jsonTags: JsonArray<JsonObject>) {

        // Clearing first means an empty JSON array leaves the keyword section empty.
        itemsKeyword.clear()

        var i: Int = 0

        for (jsonItem in jsonTags) {
            val item = Tag(jsonItem)
            itemsKeyword.add(item)
            // Counting after each add stops at 30 items: 45 tags give 30, and 10 tags give all 10.
            i++
            if (i == 30) break
        }

        // A full refresh is signalled because the whole list content may have changed.
        adapterKeyword.notifyDataSetChanged()
    }

    //--------------------------------------------------
    // loadWebsites()
    //--------------------------------------------------

    private fun loadWebsites(){

        // Follows the same path as load(), but for the website endpoint and the website grid.
        binding.swipeRefresh.setRefreshing(true)

        val method = urlWebsites.httpGet()
        method.response { request, response, result ->

            when (result) {

                is Result.Success -> {
                    println("成功")
                    thread(){
                        val json = try { Parser.default().parse(StringBuilder(String(response.data))) as? JsonArray<JsonObject> } catch (e: KlaxonException) { null }
                        GlobalScope.launch(Dispatchers.Main) {
                            // readWebsites runs only when parsing produced an array; the spinner
                            // is cleared either way.
                            json?.let { readWebsites(it) }
                            binding.swipeRefresh.setRefreshing(false)

                        }
                    }
                }
                is Result.Failure -> {
                    println("失敗")
                    println(response)
                    binding.swipeRefresh.setRefreshing(false)
                }
            }
        }
    }

    //--------------------------------------------------
    // readWebsites()
    //--------------------------------------------------

    fun readWebsites(jsonWebsites: JsonArray<JsonObject>) {

        itemsWebsite.clear()

        var i: Int = 0

        // Stops after 12 entries: 20 websites give 12, and 5 give all 5.
        for (jsonItem in jsonWebsites) {
            val item = Website(jsonItem)
            itemsWebsite.add(item)
            i++
            if (i == 12) break
        }

        adapterWebsite.notifyDataSetChanged()
    }
}
