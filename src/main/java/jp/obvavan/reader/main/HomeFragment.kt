/*
 * Shows one tab of articles per followed tag, and can open the follow-tag editor. onCreateView
 * sets up the pager, tabs and toolbar menu, then calls refresh. refresh fetches every tag's
 * articles off the main thread and swaps them into the shared categories list only if all requests
 * succeed. getCategory reads that list for the article pages. After the editor returns RESULT_OK,
 * refresh runs again, so a changed follow list shows up.
 */
package jp.obvavan.reader.main

import android.app.Activity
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
import jp.obvavan.reader.ADGLoader
import jp.obvavan.reader.R
import jp.obvavan.reader.databinding.FragmentHomeBinding
import jp.obvavan.reader.follow.FollowEditActivity
import jp.obvavan.reader.parameter.Variables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One tab per followed tag, in followed order, each listing that tag's articles.
 */
class HomeFragment : Fragment(), ArticleListFragment.Listener {

    private lateinit var binding: FragmentHomeBinding
    private lateinit var pagerAdapter: ArticleListFragmentPagerAdapter

    /**
     * Each entry has "name", the tag's name, and "articles", its parsed article array, in the
     * order of Variables.followTags when loaded.
     */
    private val categories = ArrayList<JsonObject>()

    /**
     * Stays null when the native-articles location string resource is empty.
     */
    override var adgLoader: ADGLoader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        if (getString(R.string.adg_location_id_native_articles_new) != "") {
            adgLoader = ADGLoader(requireContext(), getString(R.string.adg_location_id_native_articles_new))
        }

        // Starts with one placeholder title, "Home", until the first successful refresh replaces
        // the pages.
        pagerAdapter = ArticleListFragmentPagerAdapter(childFragmentManager, arrayListOf("Home"))
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.toolbar.inflateMenu(R.menu.home)
        // The labelled return gives false for unhandled items, so other handlers may still see
        // them. The two handled items return true.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.actionRefresh -> refresh()
                R.id.actionFollowEdit -> editFollowTags()
                else -> return@setOnMenuItemClickListener false
            }
            true
        }

        // The first load starts as soon as the view is created.
        refresh()

        return binding.root
    }

    /**
     * Returns null for an index outside the list. For example, index 3 with two loaded tags gives
     * null instead of throwing.
     */
    override fun getCategory(index: Int): JsonObject? = categories.getOrNull(index)

    /**
     * Loads every followed tag's articles; the tabs change only when all of them arrived.
     */
    override fun refresh() {
        // Read once, so tags followed or unfollowed during the load do not affect this batch.
        val tags = Variables.followTags
        GlobalScope.launch(Dispatchers.Main) {
            val loaded = withContext(Dispatchers.IO) {
                // Requests run one after another on the IO dispatcher, because response() blocks
                // until each finishes.
                tags.map { tag ->
                    val (_, response, result) = "${Variables.urlApi}/content/tags/${tag.id}/articles".httpGet().response()
                    // A failed request, a KlaxonException, or a body that is not a JSON array
                    // yields null. The elvis then abandons the whole batch.
                    val articles = (result as? Result.Success)?.let {
                        try { Parser.default().parse(StringBuilder(String(response.data))) as? JsonArray<JsonObject> } catch (e: KlaxonException) { null }
                    } ?: return@withContext null
                    JsonObject(mapOf("name" to tag.name, "articles" to articles))
                }
            } ?: return@launch
            // Runs on the main dispatcher, so the list the adapter and getCategory read is changed
            // on the main thread.
            categories.clear()
            categories.addAll(loaded)
            // The adapter receives the categories list itself, so getCategory and the pages see
            // the same entries.
            pagerAdapter.refresh(this@HomeFragment, categories)
        }
    }

    /**
     * Fetches the full tag list as a string and passes the raw body to FollowEditActivity under
     * the "tags" extra. On failure, the response is only printed to standard output and no screen
     * opens.
     */
    private fun editFollowTags() {
        "${Variables.urlApi}/content/tags".httpGet().responseString { _, response, result ->
            when (result) {
                is Result.Success -> {
                    val intent = Intent(context, FollowEditActivity::class.java)
                    intent.putExtra("tags", result.get())
                    // The request code lets onActivityResult tell this result apart from others.
                    startActivityForResult(intent, REQUEST_FOLLOW_EDIT)
                }
                is Result.Failure -> {
                    println("失敗")
                    println(response)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancel, leaves the tabs unchanged.
        if (requestCode == REQUEST_FOLLOW_EDIT && resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    companion object {
        /**
         * Must stay the same in startActivityForResult and in the check in onActivityResult.
         */
        private const val REQUEST_FOLLOW_EDIT = 1
    }
}
