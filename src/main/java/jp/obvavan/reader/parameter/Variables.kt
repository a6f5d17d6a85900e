/*
 * Builds server URLs and navigation Intents from the current values in Parameters, and holds an
 * in-memory list of followed tags. getUrl picks a server base from Parameters.environment. urlApp
 * and urlApi extend that base, and createIntent combines urlApp with Parameters.channelId to make
 * web-page intents for menu entries. getUrl, urlApp and urlApi are recomputed on every access, so
 * later results follow changes to Parameters without any reset.
 */
package jp.obvavan.reader.parameter

import android.content.Context
import android.content.Intent
import jp.obvavan.reader.WebActivity
import jp.obvavan.reader.debug.ChannelActivity
import jp.obvavan.reader.main.Tag
import jp.obvavan.reader.setting.DisplayActivity

class Variables {

    companion object {

        // フォロータグリスト
        var followTags: List<Tag> = emptyList()


        /**
         * 環境ごとのURL
         */
        fun getUrl(): String {
            // The when covers every Environment constant without an else, so adding a constant
            // needs a new branch here before the code compiles.
            return when (Parameters.environment) {
                Constants.Environment.Production -> Constants.SERVER_URL_PRODUCTION
                Constants.Environment.Staging -> Constants.SERVER_URL_STAGING
                Constants.Environment.Sandbox -> Constants.SERVER_URL_SANDBOX
                Constants.Environment.Local -> Constants.SERVER_URL_LOCAL
            }
        }

        /**
         * APP URL
         */
        val urlApp: String get() {
            // With DebugType.Local the result is the bare local URL, with no "/app/version" path,
            // even when environment is Production. Every other debug type uses the environment
            // base; for example, Staging with None gives the staging base followed by "/app/2".
            return when (Parameters.debugType) {
                Constants.DebugType.Local -> Constants.SERVER_URL_LOCAL
                else -> "${getUrl()}/app/${Constants.HTML_VERSION}"
            }
        }

        /**
         * API URL
         */
        val urlApi: String get() {
            // For example, the Sandbox environment with channelId "girls-report" gives the sandbox
            // base plus "/api/channels/girls-report". The id is inserted as it is, without URL
            // encoding.
            return "${getUrl()}/api/channels/${Parameters.channelId}"
        }

        /**
         * ボタンに対応する画面へのIntentを生成
         */
        fun createIntent(menuItem: Constants.MenuItem, context: Context): Intent? {
            // Returns an Intent for the two native screens and for web pages. It returns null for
            // entries with no destination, so callers must check for null before starting an
            // activity.
            return when (menuItem) {
                Constants.MenuItem.DebugChannel -> Intent(context, ChannelActivity::class.java)
                Constants.MenuItem.SettingDisplay -> Intent(context, DisplayActivity::class.java)

                // Each web-page intent puts the menu title under "title" and the page address
                // under "url" for WebActivity to read. The four information and support pages join
                // urlApp, a page path, os=android and the current channel id. For example, in
                // Local debug this gives the local URL plus
                // "/html/terms-of-service.html?os=android&id=girls-report".
                Constants.MenuItem.InformationTermsOfService -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "${Variables.urlApp}/html/terms-of-service.html?os=android&id=${Parameters.channelId}")
                    }
                }

                Constants.MenuItem.InformationPrivacyPolicy -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "${Variables.urlApp}/html/privacy-policy.html?os=android&id=${Parameters.channelId}")
                    }
                }

                Constants.MenuItem.SupportContact -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "${Variables.urlApp}/html/contact.html?os=android&id=${Parameters.channelId}")
                    }
                }

                Constants.MenuItem.SupportDefectReport -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "${Variables.urlApp}/html/defect-report.html?os=android&id=${Parameters.channelId}")
                    }
                }

                // The recommended-app entries open fixed store detail pages in WebActivity without
                // using urlApp, so environment, debug mode and channel id do not affect them.
                Constants.MenuItem.AppGirlsReport -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "https://play.google.com/store/apps/details?id=tokyo.zapp.MFGirlsReport")
                    }
                }

                Constants.MenuItem.AppGirlsMatome -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "https://play.google.com/store/apps/details?id=tokyo.zapp.MFGirlsMatome")
                    }
                }

                Constants.MenuItem.AppGentlemanMatome -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "https://play.google.com/store/apps/details?id=tokyo.zapp.MFGentlemanMatome")
                    }
                }

                Constants.MenuItem.AppAnimeGameMatome -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "https://play.google.com/store/apps/details?id=tokyo.zapp.MFAnimeGameMatome")
                    }
                }

                Constants.MenuItem.AppCryptoCurrency -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "https://play.google.com/store/apps/details?id=tokyo.zapp.MFCryptoCurrency")
                    }
                }

                Constants.MenuItem.AppLifeMatome -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "https://play.google.com/store/apps/details?id=tokyo.zapp.MFLifeMatome")
                    }
                }

                Constants.MenuItem.AppBaseball -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "https://play.google.com/store/apps/details?id=tokyo.zapp.MFBaseball")
                    }
                }

                Constants.MenuItem.AppCar -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "https://play.google.com/store/apps/details?id=tokyo.zapp.MFCar")
                    }
                }

                Constants.MenuItem.AppSoccer -> {
                    Intent(context, WebActivity::class.java).apply {
                        putExtra("title", menuItem.title)
                        putExtra("url", "https://play.google.com/store/apps/details?id=tokyo.zapp.MFSoccer")
                    }
                }

                else -> null
            }
        }
    }
}
