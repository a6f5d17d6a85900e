/*
 * Builds one row view per ALArticle. The layout is chosen from the global thumbnail setting and
 * from whether the article's website service is "youtube". The row is then filled through the
 * article's own refresh, click and visual methods. A new view is inflated on every call, and
 * convertView is not reused.
 */
package jp.obvavan.reader

import android.annotation.SuppressLint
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

class WebsiteArticleArrayAdapter(context: Context, resource: Int): ArrayAdapter<ALArticle>(context, resource) {

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val article = getItem(position)

        // Example: Left with "youtube" gives item_article_list_wide_left, and Right with any other
        // service gives item_article_list_right. Any other thumbnail type uses item_article_list
        // whatever the service. A null article takes the non-wide layout of the chosen side.
        val view = when (Parameters.thumbnailType) {
            Constants.ThumbnailType.Left -> when (article?.websiteService) {
                "youtube" -> LayoutInflater.from(this.context).inflate(R.layout.item_article_list_wide_left, parent, false)
                else -> LayoutInflater.from(this.context).inflate(R.layout.item_article_list_left, parent, false)
            }
            Constants.ThumbnailType.Right -> when (article?.websiteService) {
                "youtube" -> LayoutInflater.from(this.context).inflate(R.layout.item_article_list_wide_right, parent, false)
                else -> LayoutInflater.from(this.context).inflate(R.layout.item_article_list_right, parent, false)
            }
            else -> LayoutInflater.from(this.context).inflate(R.layout.item_article_list, parent, false)
        }

        if (article != null) {
            // Any earlier listener is cleared first; the article is then refreshed before its
            // fields are read.
            view.setOnClickListener(null)

            article.refresh()
            article.setClickEvent(view)

            // Each lookup uses ?.let, so a layout that lacks one of these views just skips that
            // field.
            view.findViewById<TextView>(R.id.title)?.let {
                it.text = article.title
                // Read articles are shown in grey and unread ones in a darker colour.
                it.setTextColor(Color.parseColor(if (article.isRead) "#A0A0A0" else "#383838"))
            }

            view.findViewById<TextView>(R.id.website_title)?.let {
                it.text = article.websiteTitle
            }

            view.findViewById<TextView>(R.id.date)?.let {
                it.text = article.date
            }

            view.findViewById<ImageView>(R.id.thumbnail)?.let {
                article.setVisual(view, it)
            }

            view.findViewById<ImageView>(R.id.website_thumbnail)?.let {
                article.setWebsiteVisual(view, it)
            }

        }

        return view
    }
}
