/*
 * Declares the data an article row shows and the hooks an adapter calls on it; the hooks default
 * to doing nothing, so implementations override only what they need.
 */
package jp.obvavan.library

import android.view.View
import android.widget.ImageView

interface ALArticle {
    val url: String
    val title: String
    val date: CharSequence

    val visualUrl: String?
    val websiteTitle: String
    val websiteVisualUrl: String?
    val websiteService: String?

    var isRead: Boolean
    val viewStyle: String?

    fun refresh() {}
    fun setClickEvent(view: View) {}
    fun setVisual(view: View, imageView: ImageView) {}
    fun setWebsiteVisual(view: View, imageView: ImageView) {}
}
