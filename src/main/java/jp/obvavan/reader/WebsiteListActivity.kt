/*
 * Shows a list of websites fetched as JSON from an HTTP API, and opens an article list when one is
 * tapped. The refresh spinner starts in load(), and every path through the request callback turns
 * it off again. A successful response is parsed on a background thread, and control then moves to
 * the main thread, where read() replaces the adapter contents. onCreate must assign binding and
 * arrayAdapter before its first load() call, because load() and read() use both.
 */
package jp.obvavan.reader

import android.content.Intent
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
import jp.obvavan.reader.databinding.ActivityWebsiteListBinding
import jp.obvavan.reader.main.Website
import jp.obvavan.reader.main.WebsiteArrayAdapter
import jp.obvavan.reader.parameter.Variables
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebsiteListActivity : AppCompatActivity() {

    internal lateinit var binding: ActivityWebsiteListBinding
    private lateinit var arrayAdapter: WebsiteArrayAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_website_list)

        // The adapter is created once and reused, so each load replaces the rows in the same
        // ListView instead of building a new adapter.
        arrayAdapter = WebsiteArrayAdapter(this, 0)

        // アクションバーの設定
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            // 戻るボタンを使用する
            setDisplayHomeAsUpEnabled(true)
            // The title comes from the launching intent's "name" extra and is null if the caller
            // did not supply one.
            title = intent.getStringExtra("name")
        }

        // リフレッシュ時の処理
        binding.swipeRefresh.setOnRefreshListener {
            load()
        }

        // リストでアイテムタップ時
        binding.listView.apply {
            this.adapter = arrayAdapter
        }
        // The website id is sent as a String and the title as "name", so the next screen reads the
        // same "name" extra for its title as this one does.
        binding.listView.setOnItemClickListener { parent, _, position, _ ->
            val website = parent.getItemAtPosition(position) as Website
            startActivity(
                Intent(this@WebsiteListActivity, WebsiteArticleListActivity::class.java).apply {
                    putStringArrayListExtra("sourceViews", arrayListOf("Websites"))
                    putExtra("id", website.id.toString())
                    putExtra("name", website.title)
                }
            )
        }

        load()
    }

    // オプションメニュー
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tag_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // メニュー選択時の処理
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for unhandled items lets the system process them.
        return when (item.itemId) {
            android.R.id.home -> {
                // 「戻る」ボタン
                onBackPressed()
                true
            }
            R.id.actionRefresh -> {
                load()
                true
            }
            else -> {
                false
            }
        }
    }

    // ロード開始
    private fun load() {
        binding.swipeRefresh.apply {
            isRefreshing = true
        }

        // A pull-to-refresh gesture or a menu tap can start a new request while an earlier one is
        // still running, and each callback clears the list when it finishes.
        url.httpGet().response { _, response, result ->
            when (result) {
                is Result.Success -> {
                    // 取得成功
                    println("成功")

                    // Jsonの解析処理を非同期で行う
                    thread {
                        // バイト配列を文字列に変換
                        val content = String(response.data)
                        // Jsonとしてパースする。
                        // JSONでない本文や配列でない値はnullとなり、リストはそのまま
                        @Suppress("UNCHECKED_CAST")
                        val json = try { Parser.default().parse(StringBuilder(content)) as? JsonArray<JsonObject> } catch (e: KlaxonException) { null }

                        // ここからコルーチンの開始
                        GlobalScope.launch(Dispatchers.Main) {
                            // A null here means the body was not a JSON array, so the rows already
                            // shown stay as they are.
                            if (json != null) {
                                read(json)
                            }

                            // The spinner is turned off here whether or not parsing succeeded.
                            binding.swipeRefresh.apply {
                                isRefreshing = false
                            }
                        }
                    }

                }
                is Result.Failure -> {
                    // 取得失敗
                    println("失敗")
                    println(response)

                    binding.swipeRefresh.apply {
                        isRefreshing = false
                    }
                }
            }
        }
    }

    // 読み込んだJsonを解釈して表示用データにセット
    internal fun read(jsonWebsites: JsonArray<JsonObject>) {
        // ListViewエレメントを空にする
        arrayAdapter.clear()

        for (jsonWebsite in jsonWebsites) {
            // There is one row per array element, in the order the server returned them.
            arrayAdapter.add(Website(jsonWebsite))
        }

        arrayAdapter.notifyDataSetChanged()
    }

    /**
     * The URL is built again on each access, so it always uses the current value of
     * Variables.urlApi.
     */
    private val url: String
        get() = Variables.urlApi + "/content/websites"

}
