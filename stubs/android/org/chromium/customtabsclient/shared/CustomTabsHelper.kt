// Own small replacement of the Custom Tabs sample helper (not served): picks a browser package
// that serves Custom Tabs.
package org.chromium.customtabsclient.shared

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService

object CustomTabsHelper {
    /**
     * The default browser when it serves Custom Tabs, else the first browser that does; null when
     * none does.
     */
    @JvmStatic
    fun getPackageNameToUse(context: Context?): String? {
        val pm = context?.packageManager ?: return null
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val default = pm.resolveActivity(browse, 0)?.activityInfo?.packageName
        val serving = pm.queryIntentActivities(browse, 0).map { it.activityInfo.packageName }.filter {
            pm.resolveService(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(it), 0) != null
        }
        return if (default in serving) default else serving.firstOrNull()
    }
}
