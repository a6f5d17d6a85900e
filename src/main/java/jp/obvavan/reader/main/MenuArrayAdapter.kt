/*
 * Feeds the menu list from Parameters.menuItems rather than from the adapter's own list. Header
 * entries get a header row and all other entries get a plain row.
 */
package jp.obvavan.reader.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import jp.obvavan.reader.databinding.ItemMenuListBinding
import jp.obvavan.reader.databinding.ItemMenuListHeaderBinding
import jp.obvavan.reader.parameter.Constants.MenuItem
import jp.obvavan.reader.parameter.Parameters

class MenuArrayAdapter(context: Context, resource: Int) : ArrayAdapter<MenuItem>(context, resource) {
    /**
     * The count and the items both come from Parameters.menuItems, so items added to the adapter
     * itself are never shown.
     */
    override fun getCount(): Int {
        return Parameters.menuItems.size
    }

    override fun getItem(position: Int): MenuItem {
        return Parameters.menuItems[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = Parameters.menuItems[position]
        return when (item) {
            MenuItem.HeaderDebug,
            MenuItem.HeaderSetting,
            MenuItem.HeaderInformation,
            MenuItem.HeaderSupport,
            MenuItem.HeaderApp,
            MenuItem.HeaderSpace -> {
                // Setting a null click listener still makes the header view clickable. The header
                // therefore takes the tap itself, and the list does not report it as an item
                // click.
                ItemMenuListHeaderBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                    root.setOnClickListener(null)
                    text1.text = getItem(position).title
                }.root
            }
            else -> {
                ItemMenuListBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                    text1.text = getItem(position).title
                }.root
            }
        }
    }
}
