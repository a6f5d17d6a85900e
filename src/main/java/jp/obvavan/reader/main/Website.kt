/*
 * Wraps one website JSON object with accessors that fall back to defaults: id 0, empty title, null
 * visualUrl, and a date formatted from time 0 when contentsUpdated is missing.
 */
package jp.obvavan.reader.main

import android.text.format.DateFormat

import com.beust.klaxon.JsonObject

class Website(val jsonObject: JsonObject) {

    val id: Int get() {
        return jsonObject.int("id") ?: 0
    }

    val title: String get() {
        return jsonObject.string("title") ?: ""
    }

    val date: CharSequence get() {
        return DateFormat.format("MM月dd日 kk:mm", jsonObject.long("contentsUpdated") ?: 0)
    }

    val visualUrl: String? get() {
        return jsonObject.string("visualUrl")
    }


    override fun toString(): String {
        return jsonObject.string("title") ?: ""
    }
}
