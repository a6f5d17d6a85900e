/*
 * Acts as a Kotlin property delegate that converts a list of Tag to and from a JSON array string
 * under one preference key. Each read parses the stored string again and builds a new list. Each
 * write serialises the whole list and replaces the stored string.
 */
package jp.obvavan.reader.parameter

import android.content.SharedPreferences
import com.beust.klaxon.JsonArray
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import jp.obvavan.reader.main.Tag
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * タグリスト
 */
class TagsPreference(private val preferences: SharedPreferences,
                     private val name: String) : ReadWriteProperty<Any, List<Tag>> {

    override fun getValue(thisRef: Any, property: KProperty<*>): List<Tag> {
        // 取り出し
        val str = preferences.getString(name, "[]") ?: return emptyList()
        // A missing key defaults to "[]" and gives an empty list. If the text parses to something
        // that is not an array, the cast yields null and also gives an empty list.
        val jsonArray = Parser.default().parse(StringBuilder(str)) as? JsonArray<JsonObject> ?: return emptyList()
        return mutableListOf<Tag>()
                .also {
                    jsonArray.forEach { jsonObject ->
                        jsonObject.int("id")?.let { _ ->
                            it.add(Tag(jsonObject))
                        }
                    }
                }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<Tag>) {
        // 保存
        JsonArray<JsonObject>().let { jsonArray ->
            value.forEach {
                jsonArray.add(it.jsonObject)
            }
            // apply() commits to memory at once and writes to disk in the background.
            preferences.edit().putString(name, jsonArray.toJsonString()).apply()
        }
    }
}
