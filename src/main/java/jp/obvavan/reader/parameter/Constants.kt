/*
 * Holds the fixed values that the rest of the parameter code combines: four server base URLs, a
 * version number that becomes a URL path segment, and enums for environment, thumbnail position,
 * debug mode and menu entries. Variables.getUrl maps an Environment to one of the base URLs.
 * Parameters holds the enum values currently chosen.
 */
package jp.obvavan.reader.parameter

class Constants {

    companion object {
        // htmlバージョン
        const val HTML_VERSION = 2

        /**
         * サーバURL
         */
        const val SERVER_URL_PRODUCTION = "https://alpha.example"
        const val SERVER_URL_STAGING = "https://beta.example"
        const val SERVER_URL_SANDBOX = "https://gamma.example"
        /**
         * This plain-http local address serves two cases: the Local environment, and
         * DebugType.Local in urlApp, whatever the environment is.
         */
        const val SERVER_URL_LOCAL = "http://localhost:5500"
    }

    /**
     * 環境
     */
    enum class Environment(val value: String) {
        Production("production"),
        Staging("staging"),
        Sandbox("sandbox"),
        Local("local"),
    }

    /**
     * アイコン位置
     */
    enum class ThumbnailType {
        Left,
        Right,
        None
    }

    /**
     * デバッグ種別
     */
    enum class DebugType {
        None,
        Server,
        /**
         * Only Local changes URL building, in Variables.urlApp; the other values take the normal
         * environment path there.
         */
        Local,
        Capture,
    }

    /**
     * メニュー項目
     */
    enum class MenuItem(val title: String) {
        /**
         * Entries named Header start a menu section and carry its heading text.
         * Variables.createIntent gives them no destination, so they map to null.
         */
        HeaderDebug("デバッグ"),
        DebugChannel("チャンネル"),

        HeaderSetting("設定"),
        SettingDisplay("表示設定"),

        HeaderInformation("アプリについて"),
        InformationTermsOfService("利用規約"),
        InformationPrivacyPolicy("プライバシーポリシー"),

        HeaderSupport("サポート"),
        SupportContact("お問い合わせ"),
        SupportDefectReport("不具合報告"),

        HeaderApp("おすすめアプリ"),
        AppGirlsReport("Girls Report"),
        AppGirlsMatome("ガールズまとめちゃんねる"),
        AppGentlemanMatome("オトコのまとめちゃんねる"),
        AppAnimeGameMatome("アニメゲームまとめちゃんねる"),
        AppCryptoCurrency("仮想通貨ちゃんねる"),
        AppLifeMatome("生活まとめちゃんねる"),
        AppBaseball("野球まとめちゃんねる"),
        AppCar("車まとめちゃんねる"),
        AppSoccer("サッカーまとめちゃんねる"),

        /**
         * HeaderSpace has an empty title and, like the other headers, gets a null Intent from
         * createIntent.
         */
        HeaderSpace(""),
    }
}
