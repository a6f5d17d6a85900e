/*
 * Builds each article list row. A layout is chosen from the global thumbnail type and the
 * article's service. Refreshed text is bound into it, and the click handling and image loading are
 * handed to the article's own hooks.
 */
package jp.obvavan.reader

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import jp.obvavan.library.ALArticle
import jp.obvavan.reader.parameter.Constants
import jp.obvavan.reader.parameter.Parameters

class TagArticleArrayAdapter(context: Context, resId: Int) : ArrayAdapter<ALArticle>(context, resId) {

    /**
     * Each call inflates a new view rather than reusing convertView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val article = getItem(position)

        // Left and Right choose thumbnails on that side, with a wide variant for "youtube"
        // articles; any other type, or a null article with Left or Right, gets the matching
        // non-wide or plain layout.
        val view = when (Parameters.thumbnailType) {
            Constants.ThumbnailType.Left -> when (article?.websiteService) {
                "youtube" ->
                    LayoutInflater.from(context).inflate(R.layout.item_article_list_wide_left, parent, false)
                else ->
                    LayoutInflater.from(context).inflate(R.layout.item_article_list_left, parent, false)
            }
            Constants.ThumbnailType.Right -> when (article?.websiteService) {
                "youtube" ->
                    LayoutInflater.from(context).inflate(R.layout.item_article_list_wide_right, parent, false)
                else ->
                    LayoutInflater.from(context).inflate(R.layout.item_article_list_right, parent, false)
            }
            else -> LayoutInflater.from(context).inflate(R.layout.item_article_list, parent, false)
        }

        // A null item is returned as an empty, unbound row.
        article?.let {
            // Any listener is cleared before the article's setClickEvent may attach its own.
            view.setOnClickListener(null)

            // refresh runs before the fields are read, so title, read state and dates are bound
            // after it.
            article.refresh()

            article.setClickEvent(view)

            // Safe calls let layouts without a given view skip that field.
            view.findViewById<TextView>(R.id.title)?.apply {
                text = article.title
                // Read articles are grey and unread ones dark.
                val color = Color.parseColor(if (article.isRead) "#A0A0A0" else "#383838")
                setTextColor(color)
            }

            view.findViewById<TextView>(R.id.website_title)?.apply {
                text = article.websiteTitle
            }

            view.findViewById<TextView>(R.id.date)?.apply {
                text = article.date
            }

            // The row view is passed along with the image view, and the article decides how to
            // load the image.
            view.findViewById<ImageView>(R.id.thumbnail)?.let { imageView ->
                article.setVisual(view, imageView)
            }

            view.findViewById<ImageView>(R.id.website_thumbnail)?.let { imageView ->
                article.setWebsiteVisual(view, imageView)
            }

        }

        return view
    }

}
