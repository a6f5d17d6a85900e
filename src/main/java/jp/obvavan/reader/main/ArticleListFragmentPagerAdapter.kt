/*
 * Holds the pager's pages as a list of ArticleListFragment instances. refresh rebuilds that list
 * from category JSON, with one page for each category that has a name.
 */
package jp.obvavan.reader.main

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.beust.klaxon.JsonObject

class ArticleListFragmentPagerAdapter(fm: FragmentManager, private val sourceViews: ArrayList<String>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var items = mutableListOf<ArticleListFragment>()

    override fun getItem(position: Int): Fragment {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return items[position].title
    }

    override fun getItemPosition(obj: Any): Int {
        // Fragments dropped by refresh are no longer in items, so they report POSITION_NONE and
        // the pager removes their pages.
        return if (items.contains(obj)) POSITION_UNCHANGED else POSITION_NONE
    }

    fun refresh(listener: ArticleListFragment.Listener, categories: List<JsonObject>) {
        // カテゴリの情報から、ArticleListFragmentを並べる
        items.clear()
        var index = 0
        categories.forEach { category ->
            category.string("name")?.let { name ->
                items.add(ArticleListFragment.getInstance(listener, index, name, sourceViews))
            }
            // Unnamed categories are counted too, so each fragment's index is its position in
            // categories. For example, [A, unnamed, C] gives indices 0 and 2.
            index++
        }
        notifyDataSetChanged()
        // スクロールトップに戻す
        items.forEach {
            try {
                // Throws for fragments whose view has not been created yet, and those fragments
                // are skipped.
                it.scrollTop()
            } catch (ignore: Throwable) {
            }
        }
    }

    override fun saveState(): Parcelable? {
        return null
    }
}
