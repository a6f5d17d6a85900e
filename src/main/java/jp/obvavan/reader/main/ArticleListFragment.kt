/*
 * Shows one category's articles as a list inside a pull-to-refresh layout. getInstance stores the
 * category index and title in the arguments and keeps the Listener in a field. onCreateView asks
 * that Listener for the category JSON and adds one Article row per entry, mixing in ad rows when
 * an ad loader exists. Pull-to-refresh is routed back to the same Listener.
 */
package jp.obvavan.reader.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.beust.klaxon.JsonObject
import jp.obvavan.reader.ADGLoader
import jp.obvavan.reader.TagArticleArrayAdapter
import jp.obvavan.reader.databinding.FragmentArticleListBinding
import jp.obvavan.reader.model.ADGArticle
import jp.obvavan.reader.model.Article

class ArticleListFragment : Fragment() {
    interface Listener {
        fun refresh()
        fun getCategory(index: Int): JsonObject?
        val adgLoader: ADGLoader?
    }

    /**
     * Not stored in the arguments, so a fragment created without getInstance shows an empty list
     * and has no refresh handler.
     */
    private var listener: Listener? = null

    private lateinit var binding: FragmentArticleListBinding

    companion object {
        /**
         * @param index カテゴリのindex
         * @param title 表示に利用するタイトル
         */
        fun getInstance(listener: Listener, index: Int, title: String, sourceViews: ArrayList<String>): ArticleListFragment {
            return ArticleListFragment().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putInt("index", index)
                    putString("title", title)
                    putStringArrayList("sourceViews", sourceViews)
                }
            }
        }
    }

    val index: Int
        get() = arguments?.getInt("index") ?: 0
    val title: String
        get() = arguments?.getString("title") ?: ""
    private val sourceViews: ArrayList<String>
        get() = arguments?.getStringArrayList("sourceViews") ?: ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        println("ArticleListFragment:onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        println("ArticleListFragment:onCreateView")
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentArticleListBinding.inflate(inflater, container, false)

        val adapter = TagArticleArrayAdapter(requireContext(), 0)
        binding.listView.adapter = adapter
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // ネストスクロールを有効にする
            binding.listView.isNestedScrollingEnabled = true
        }

        // 指定した記事リストをセットする
        val listener = this.listener ?: return binding.root
        val category = listener.getCategory(index) ?: return binding.root

        // カテゴリの配下の記事に対する処理
        category.array<JsonObject>("articles")?.let {
            for (json in it) {
                // 広告が指定されていたら9件ごとに広告を入れる
                listener.adgLoader?.let {
                    // Checked before each article is added, so ads fill positions 8, 17, 26 and so
                    // on. After eight articles the count is 8, so an ad takes slot 8, and the next
                    // ad comes when the count reaches 17.
                    if (adapter.count % 9 == 8) {
                        adapter.add(ADGArticle(requireContext(), it))
                    }
                }
                // 記事を追加する
                adapter.add(Article(requireContext(), json))
            }
        } ?: return binding.root
        // The for loop yields Unit, so the return above fires only when the articles array is
        // missing, and in that case the refresh listener is never set.
        adapter.notifyDataSetChanged()

        // SwipeRefreshLayoutの処理
        binding.swipeRefresh.setOnRefreshListener {
            listener.refresh()
        }
        return binding.root
    }

    /**
     * Needs the binding from onCreateView. Called earlier it throws, and the pager adapter catches
     * that.
     */
    fun scrollTop() {
        binding.listView.setSelection(0)
    }

}
