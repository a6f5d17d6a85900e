/*
 * Builds each list row from a Tag, showing its name and date; a fresh row binding is inflated on
 * every call, so convertView is never reused.
 */
package jp.obvavan.reader.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import jp.obvavan.reader.databinding.ItemTagListBinding

class TagArrayAdapter(context: Context, resource: Int): ArrayAdapter<Tag>(context, resource) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ItemTagListBinding.inflate(LayoutInflater.from(context), parent, false)
        // A null item leaves the row with its layout defaults.
        getItem(position)?.let { tag ->
            binding.name.text = tag.name
            binding.date.text = tag.date
        }
        return binding.root
    }
}
