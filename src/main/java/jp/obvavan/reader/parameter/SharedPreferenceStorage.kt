/*
 * Exposes the followed tag list as a property stored under "follow_tags" in the default shared
 * preferences. TagsPreference does the JSON conversion on every get and set.
 */
package jp.obvavan.reader.parameter

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import jp.obvavan.reader.main.Tag

class SharedPreferenceStorage(context: Context) {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    var followTags: List<Tag> by TagsPreference(prefs, FOLLOW_TAGS)

    companion object {
        private const val FOLLOW_TAGS = "follow_tags"
    }
}
