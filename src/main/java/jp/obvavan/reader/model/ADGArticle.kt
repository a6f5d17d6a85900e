/*
 * Presents an ADGeneration native ad through the ALArticle interface so it can sit in the same
 * list slots as ordinary articles. refresh() stores the loader's current ad in nativeAd, and every
 * getter and view binder then reads from that stored ad. Until refresh() has been called, or while
 * the loader holds no ad, the getters return fixed fallback text and no icon is loaded.
 */
package jp.obvavan.reader.model

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.graphics.Color

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.socdm.d.adgeneration.nativead.ADGNativeAd

import jp.obvavan.library.ALArticle
import jp.obvavan.reader.ADGLoader
import jp.obvavan.reader.R

/**
 * ALArticleの実装　アドジェネレーション用
 */
class ADGArticle(private val context: Context, private val adgLoader: ADGLoader): ALArticle {

    private var nativeAd: ADGNativeAd? = null

    override fun refresh() {
        // The loader's ad is read before start() is called, so the shown ad is whatever the loader
        // held at that moment.
        nativeAd = adgLoader.nativeAd
        adgLoader.start()
    }

    // タイトルを既読色にし、広告のクリックイベントを登録する
    override fun setClickEvent(view: View) {
        // Only greys the title. Unlike Article, this listener never sets isRead.
        view.setOnClickListener {
            it.findViewById<TextView>(R.id.title)?.setTextColor(Color.parseColor("#A0A0A0"))
        }
        // When no ad is stored, no ad click handling is registered and only the greying listener
        // stays.
        nativeAd?.setClickEvent(context, view, null)
    }

    // 広告のアイコン画像を表示
    override fun setVisual(view: View, imageView: ImageView) {
        // 画像URLを取得
        visualUrl?.let {
            // The icon is requested at 168x168, center-cropped, then given 8 px rounded corners.
            // With a null URL nothing is loaded into imageView.
            Glide.with(view).load(it).override(168, 168).transform(CenterCrop(), RoundedCorners(8)).transition(
                DrawableTransitionOptions.withCrossFade()).into(imageView)
        }
    }

    // info.filledドロアブルを表示
    override fun setWebsiteVisual(view: View, imageView: ImageView) {
        // setTint is only available from API 21, so older devices show the icon untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setImageDrawable(context.getDrawable(R.drawable.ic_info_filled)?.apply {
                setTint(context.resources.getColor(R.color.colorPrimary))
                setTintMode(PorterDuff.Mode.SRC_IN)
            })
        } else {
            imageView.setImageResource(R.drawable.ic_info_filled)
        }
    }

    // タイトルを戻す
    override val title: String get() {
        return nativeAd?.title?.text ?: ""
    }

    // Sponsoredを適用する
    override val websiteTitle: String get() {
        return nativeAd?.sponsored?.value ?: "Sponsored"
    }

    // CTAテキストを戻す
    override val date: CharSequence get() {
        // The date slot carries the ad's call-to-action text, with a fixed Japanese fallback.
        return nativeAd?.ctatext?.value ?: "詳しくはこちら"
    }

    // アイコン画像のURLを戻す
    override val visualUrl: String? get() {
        return nativeAd?.iconImage?.url
    }

    override val url: String get() {
        return "url"
    }

    override val websiteService: String get() {
        return "websiteService"
    }

    override val websiteVisualUrl: String get() {
        return "websiteVisualUrl"
    }

    override val viewStyle: String get() {
        return "viewStyle"
    }

    override var isRead = false
}
