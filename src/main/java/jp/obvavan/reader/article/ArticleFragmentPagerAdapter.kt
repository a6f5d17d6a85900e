/*
 * Holds the ordered ArticleFragment pages and truncates them on each push. pushArticle drops every
 * fragment after the given position, appends the new one and notifies the pager, which rebuilds
 * its pages from getItemPosition and getItemId.
 */
package jp.obvavan.reader.article

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ArticleFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val articleFragments = ArrayList<ArticleFragment>()

    override fun getItem(position: Int): Fragment = articleFragments[position]

    override fun getCount(): Int = articleFragments.size

    // Pages are tagged by this id, so a fragment pushed where a dropped one stood gets its own page.
    override fun getItemId(position: Int): Long = System.identityHashCode(articleFragments[position]).toLong()

    override fun getItemPosition(obj: Any): Int {
        // Dropped fragments report POSITION_NONE so the pager destroys their pages.
        return if (articleFragments.contains(obj)) POSITION_UNCHANGED else POSITION_NONE
    }

    fun pushArticle(position: Int, articleFragment: ArticleFragment) {
        articleFragments.iterator().let { iterator ->
            while (iterator.hasNext()) {
                val fragment = iterator.next()
                // Example: with [A, B, C, D] and position 1, C is removed, D shifts to index 2 and
                // is removed too, leaving [A, B].
                if (articleFragments.indexOf(fragment) > position) {
                    iterator.remove()
                }
            }
        }
        articleFragments.add(articleFragment)
        notifyDataSetChanged()
    }
}
