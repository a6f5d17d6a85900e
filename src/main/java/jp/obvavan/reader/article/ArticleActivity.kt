/*
 * Shows a stack of article pages in a ViewPager, starting from an article passed as a JSON string
 * in the launching intent. Each page is an ArticleFragment that calls back through Listener to
 * move the shared progress bar, open a comment screen, or push a linked article. A push discards
 * every page after the current one and appends the new page, much like browser history. The action
 * bar titles follow whichever page the pager settles on.
 */
package jp.obvavan.reader.article

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import jp.obvavan.reader.R
import jp.obvavan.reader.databinding.ActivityArticleBinding
import jp.obvavan.reader.model.Article

class ArticleActivity : AppCompatActivity(), ArticleFragment.Listener {
    private lateinit var binding: ActivityArticleBinding
    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: ArticleFragmentPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_article)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // Titles stay blank until an article is parsed, and stay blank if parsing yields
            // nothing.
            title = ""
            subtitle = ""
        }

        // Fixes the range as 0 to 100 for the values fragments send through setBarProgress.
        binding.progressBar.max = 100
        binding.progressBar.progress = 0

        pagerAdapter = ArticleFragmentPagerAdapter(supportFragmentManager)
        viewPager = findViewById<ViewPager>(R.id.viewPager).also { pager ->
            pager.adapter = pagerAdapter
            // Keeps every page alive so switching back never rebuilds a fragment; pushArticle
            // raises this again as pages are added.
            pager.offscreenPageLimit = pagerAdapter.count
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    Log.d("TAG", "onPageScrollStateChanged($position)")
                }

                override fun onPageScrollStateChanged(state: Int) {
                    Log.d("TAG", "onPageScrollStateChanged($state)")
                    // Titles are read only once scrolling settles; for a page already added,
                    // instantiateItem hands back its existing fragment rather than a new one.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        val articleFragment = pagerAdapter.instantiateItem(pager, pager.currentItem) as ArticleFragment
                        supportActionBar?.apply {
                            title = articleFragment.websiteTitle
                            subtitle = articleFragment.articleTitle
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    Log.d("TAG", "onPageScrollStateChanged($position)")
                }
            })
        }

        // Each step may yield null (extra absent, text that is not a JSON object), which ends the
        // chain with no page added.
        intent.getStringExtra("article")
            ?.let {
                Parser.default()
                    .parse(StringBuilder(it))
                    .let { it as? JsonObject }
            }
            ?.let {
                Article(this, it)
            }
            ?.let {
                ArticleFragment.getInstance(this, it, getSourceViews())
            }
            ?.also {
                supportActionBar?.apply {
                    title    = it.websiteTitle
                    subtitle = it.articleTitle
                }
                // On the still-empty adapter, position 0 drops nothing, so this fragment becomes
                // the first page.
                pagerAdapter.pushArticle(0, it)
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.article, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        // Sends the current page's article; if that page is not an ArticleFragment, the screen
        // opens without the extra.
        R.id.actionReadComment -> {
            Intent(this, CommentListActivity::class.java)
                .also { intent ->
                    val index = viewPager.currentItem
                    (pagerAdapter.instantiateItem(viewPager, index) as? ArticleFragment)
                        ?.let { intent.putExtra("article", it.stringArticle ) }
                    startActivity(intent)
                }
            true
        }
        else -> false
    }

    override fun setBarProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    override fun readComment(article: Article) {
        Intent(this, CommentListActivity::class.java)
            .also { intent ->
                intent.putExtra("article", article.jsonObject.toJsonString())
                startActivity(intent)
            }
    }

    override fun writeComment(article: Article) {
        Intent(this, CommentFormActivity::class.java)
            .also { intent ->
                intent.putExtra("article", article.jsonObject.toJsonString())
                startActivity(intent)
            }
    }

    override fun pushArticle(article: Article, sourceViews: ArrayList<String>) {
        Log.d("TAG", "pushArticle($article)")
        // Copies the list before appending, so the caller's list is left unchanged, e.g. ["Top"]
        // becomes ["Top", "Article"] for the new page only.
        val fragment = ArticleFragment.getInstance(this, article, sourceViews.let {
            ArrayList<String>(it).apply {
                add("Article")
            }
        } )
        // Pages after the current one are dropped before the new page is appended, so a push from
        // page 1 of 4 leaves 3 pages.
        pagerAdapter.pushArticle(viewPager.currentItem, fragment)
        viewPager.apply {
            offscreenPageLimit = pagerAdapter.count
            // Jumps to the newly appended page, which is always last.
            setCurrentItem(pagerAdapter.count - 1, true)
        }
        Log.d("TAG", "end pushArticle()")
    }

    /**
     * Falls back to an empty list when the intent carries no source views.
     */
    private fun getSourceViews(): ArrayList<String> = intent.getStringArrayListExtra("sourceViews") ?: ArrayList()
}
