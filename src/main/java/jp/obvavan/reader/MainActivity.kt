/*
 * Hosts the app's single navigation screen. On creation it loads followed tags from preferences
 * into shared Variables, initialises Mobile Ads, applies the theme and inflates the layout. It
 * then enables WebView debugging in debuggable builds and binds the bottom navigation to the nav
 * controller. Back presses ask for confirmation instead of running the default behaviour.
 */
package jp.obvavan.reader

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.obvavan.reader.parameter.SharedPreferenceStorage
import jp.obvavan.reader.parameter.Variables

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the layout is inflated, so the value is in place before the nav host's
        // fragments are created.
        Variables.followTags = SharedPreferenceStorage(this).followTags

        MobileAds.initialize(this, getString(R.string.admob_app_id))
        // The theme is set before setContentView so the inflated views use it.
        setTheme(R.style.App_Theme)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_main)

        // The flag bit is set only when the app is built as debuggable.
        val webViewDebugEnabled = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (webViewDebugEnabled) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        val navController = findNavController(R.id.main_nav_host_fragment)
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.bottom_navigation), navController)
    }


    /**
     * super is never called, so back never takes the default action; "はい" sends the whole task to
     * the background rather than finishing the activity.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("確認")
            .setMessage("アプリを終了してよろしいですか？")
            .setPositiveButton("はい") { _, _ ->
                moveTaskToBack(true)
            }
            .setNegativeButton("いいえ", null)
            .show()
    }

}
