/*
 * Fetches a list of websites from an HTTP endpoint, shows them in a list, and opens an article
 * list for the one tapped. onCreateView binds the layout, connects the toolbar refresh item and
 * the swipe gesture to load, and starts one load straight away. load sends the request with Fuel,
 * parses the body on a background thread, then switches to the main thread to refill the adapter
 * through read and stop the spinner. The adapter and binding are set in onCreateView, so they must
 * exist before load or read runs.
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
import jp.obvavan.reader.WebsiteArticleListActivity
import jp.obvavan.reader.databinding.FragmentWebsiteListBinding
import jp.obvavan.reader.parameter.Variables
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebsiteListFragment : Fragment() {

    private lateinit var arrayAdapter : WebsiteArrayAdapter
    private lateinit var binding: FragmentWebsiteListBinding

    /**
     * The path is appended to Variables.urlApi, so that base must not end with a slash or the URL
     * gets a double slash.
     */
    private fun getUrl() : String {
        return Variables.urlApi + "/content/websites"
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebsiteListBinding.inflate(inflater, container, false)

        arrayAdapter = WebsiteArrayAdapter(requireContext(), 0)

        // ヘッダーViewのメニューを初期化
        binding.toolbar.inflateMenu(R.menu.tag_list)
        // Returns true only for actionRefresh, so any other menu item is reported as not handled.
        binding.toolbar.setOnMenuItemClickListener {
            when(it.itemId) {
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

        // リストの初期化
        binding.listView.adapter = arrayAdapter
        // The cast works because read only ever adds Website objects to the adapter.
        binding.listView.setOnItemClickListener { parent, _, position, _ ->
            val website = parent.getItemAtPosition(position) as Website
            val intent = Intent(context, WebsiteArticleListActivity::class.java).apply {
                // 引数を設定
                putStringArrayListExtra("sourceViews", arrayListOf("Websites"))
                // The id is passed as a string, so the receiving activity has to read it with
                // getStringExtra.
                putExtra("id", website.id.toString())
                putExtra("name", website.title)
            }
            startActivity(intent)
        }

        // データ読込
        load()

        return binding.root
    }

    /**
     * Each call starts a new request and earlier ones are not cancelled, so whichever response
     * finishes last sets the list contents.
     */
    private fun load() {
        // swipeRefreshの表示
        binding.swipeRefresh.isRefreshing = true

        // APIから読み込む
        getUrl().httpGet().response { _, response, result ->
            when (result) {
                is Result.Success -> {
                    println("成功")
                    // Parsing runs on its own new thread, and the UI updates go back through
                    // Dispatchers.Main because views may only be changed on the main thread.
                    thread(start = true) {
                        // Jsonを解析する
                        val data = response.data
                        // The body is decoded as text with the platform default charset; if it is
                        // not JSON with an array at the top level this yields null and the list
                        // stays as it was.
                        val jsonArray = try { Parser.default().parse(StringBuilder(String(data))) as? JsonArray<JsonObject> } catch (e: KlaxonException) { null }
                        // The spinner is turned off whether or not parsing produced an array.
                        GlobalScope.launch(Dispatchers.Main) {
                            if (jsonArray != null) {
                                read(jsonArray)
                            }

                            // swipeRefreshの表示をオフ
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }
                is Result.Failure -> {
                    // On failure the list keeps whatever entries it showed before.
                    println("失敗")
                    println(response)
                    // swipeRefreshの表示をオフ
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * Jsonからデータを読み込む
     */
    fun read(jsonWebsites: JsonArray<JsonObject>) {
        // Clearing first replaces the list instead of adding to it, so an empty array leaves the
        // list empty.
        arrayAdapter.clear()
        for (value in jsonWebsites) {
            arrayAdapter.add(Website(value))
        }

        // データセットの変更を通知
        arrayAdapter.notifyDataSetChanged()
    }
}
