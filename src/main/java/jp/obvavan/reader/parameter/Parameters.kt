/*
 * Keeps the app's mutable settings as companion-object fields, starting from fixed defaults.
 * Variables reads channelId, environment and debugType each time it builds a URL, so an assignment
 * here affects the next URL built.
 */
package jp.obvavan.reader.parameter

class Parameters {

    companion object {

        // 設定項目

        // チャンネルID
        var channelId = "girls-report"  // 初期値

        // 環境
        var environment = Constants.Environment.Production  // 初期値

        // アイコン位置
        var thumbnailType = Constants.ThumbnailType.Left  // 初期値

        // メニュー表示項目
        var menuItems = arrayOf(
                Constants.MenuItem.HeaderInformation,
                Constants.MenuItem.InformationTermsOfService,
                Constants.MenuItem.InformationPrivacyPolicy,

                Constants.MenuItem.HeaderSupport,
                Constants.MenuItem.SupportContact,
                Constants.MenuItem.SupportDefectReport,

                Constants.MenuItem.HeaderApp,
                Constants.MenuItem.AppGirlsMatome,
                Constants.MenuItem.AppGentlemanMatome,
                Constants.MenuItem.AppAnimeGameMatome,
                Constants.MenuItem.AppCryptoCurrency,
                Constants.MenuItem.AppLifeMatome,
                Constants.MenuItem.AppBaseball,
                Constants.MenuItem.AppCar,
                Constants.MenuItem.AppSoccer,
                Constants.MenuItem.HeaderSpace,
        )

        // メニュー追加項目
        var debugType = Constants.DebugType.None   // 初期値

        // チャンネルID一覧
        var channelIds = arrayOf("girls-report")
    }
}
