/*
 * Wraps one article JSON object for the shared ALArticle list. Every getter reads its field from
 * jsonObject on each call, so nothing is cached apart from isRead. Clicking marks the article
 * read, greys its title and opens ArticleActivity. Images are loaded with Glide using sizes chosen
 * per source.
 */
package jp.obvavan.reader.model

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.beust.klaxon.JsonObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import jp.obvavan.library.ALArticle
import jp.obvavan.library.FillSpace
import jp.obvavan.reader.R
import jp.obvavan.reader.article.ArticleActivity
import jp.obvavan.reader.parameter.Parameters

/**
 * ALArticleの実装
 */
class Article(private val context: Context, val jsonObject: JsonObject): ALArticle {

    override fun setClickEvent(view: View) {
        view.setOnClickListener {
            isRead = true
            it.findViewById<TextView>(R.id.title)?.setTextColor(Color.parseColor("#A0A0A0"))
            // 記事画面へ
            val intent = Intent(context, ArticleActivity::class.java)
            // The whole object is serialized, so ArticleActivity receives every field under the
            // "article" extra, not just the id.
            intent.putExtra("article", jsonObject.toJsonString())
            context.startActivity(intent)
        }

    }

    override fun setVisual(view: View, imageView: ImageView) {
        // 画像URLを取得
        visualUrl?.let {
            // YouTube sources use a 224x168 FillSpace target. All other services use a 168x168
            // center crop. Both then get 8 px rounded corners.
            val (transform, width) = when (websiteService) {
                "youtube" -> Pair(FillSpace(), 224)
                else -> Pair(CenterCrop(), 168)
            }
            Glide.with(view).load(it).override(width, 168).transform(transform, RoundedCorners(8)).transition(
                DrawableTransitionOptions.withCrossFade()).into(imageView)
        }
    }

    override fun setWebsiteVisual(view: View, imageView: ImageView) {
        // ウェブサイトの画像URLを取得
        websiteVisualUrl?.let {
            // The website icon is drawn as a 34x34 circle. A missing visualUrl leaves imageView
            // untouched.
            Glide.with(view).load(it).override(34, 34).transform(CircleCrop()).transition(
                DrawableTransitionOptions.withCrossFade()).into(imageView)
        }
    }

    // タイトル
    override val title: String get() {
        return jsonObject.string("title") ?: ""
    }

    // ウェブサイト名　girls-report専用の動作
    override val websiteTitle: String get() {
        val title = jsonObject.obj("website")?.string("title") ?: ""
        // For every other channel, this is just the website title, or "" when it is missing.
        if (Parameters.channelId != "girls-report") return title

        // girls-report専用の動作：タグ名を空白区切りで連結
        jsonObject.array<JsonObject>("tags")?.run{
            // A null builder means no name has been seen yet, so the first name starts the text
            // without a leading space. For example, tags named "a" and "b" give "a b". If no tag
            // has a name, the website title is used instead.
            var result: StringBuilder? = null
            for(tag in this) {
                tag.string("name")?.let {
                    result?.append(" $it") ?: run { result = StringBuilder(it) }
                }
            }
            result?.run{
                return toString()
            }
        }
        return title
    }

    // 投稿日
    override val date: CharSequence get() {
        // A missing "published" value falls back to 0, which formats the epoch start.
        return DateFormat.format("MM月dd日 kk:mm", jsonObject.long("published") ?: 0)
    }

    // ID
    val id: String? get() {
        return jsonObject.string("id")
    }

    // URL
    override val url: String get() {
        // A missing url yields the literal "url".
        return jsonObject.string("url") ?: "url"
    }

    // 画像のURLを取得する
    override val visualUrl: String? get() {
        return jsonObject.string("imageCache")
    }

    // 画像のURLを取得する
    override val websiteVisualUrl: String? get() {
        return jsonObject.obj("website")?.string("visualUrl")
    }

    override val websiteService: String? get() {
        return jsonObject.obj("website")?.string("service")
    }

    override val viewStyle: String? get() {
        return jsonObject.obj("website")?.string("viewStyle")
    }

    /**
     * Starts false for each new instance, so read state lasts only as long as this object. Only
     * the click listener sets it.
     */
    override var isRead = false
}
