/*
 * Wraps one JSON object from the tags endpoint and reads its fields on each access, with a default
 * when a key is missing.
 */
package jp.obvavan.reader.main

import android.text.format.DateFormat

import com.beust.klaxon.JsonObject

//--------------------------------------------------
// Tag
//--------------------------------------------------

class Tag(val jsonObject: JsonObject) {

    val id: Int
        get() = jsonObject.int("id") ?: 0

    val name : String
        get() = jsonObject.string("name") ?: ""

    /**
     * A missing timestamp becomes 0, which is formatted as the epoch in local time.
     */
    val date: CharSequence
        get() = DateFormat.format("MM月dd日 kk:mm", jsonObject.long("contentsUpdated") ?: 0)

    override fun toString(): String {
        return jsonObject.string("name") ?: ""
    }
}
