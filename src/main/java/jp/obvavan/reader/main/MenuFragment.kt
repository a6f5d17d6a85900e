/*
 * Builds the menu screen: it inflates a list, prepends debug and setting entries to the shared
 * Parameters.menuItems when a debug type is set, and starts whatever screen Variables.createIntent
 * returns for a tapped entry.
 */
package jp.obvavan.reader.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import jp.obvavan.reader.databinding.FragmentMenuBinding
import jp.obvavan.reader.parameter.Constants
import jp.obvavan.reader.parameter.Parameters
import jp.obvavan.reader.parameter.Variables

class MenuFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMenuBinding.inflate(inflater, container, false)

        // メニュー追加項目: a debug type adds the debug and setting entries first, once.
        if (Parameters.debugType != Constants.DebugType.None && Constants.MenuItem.HeaderDebug !in Parameters.menuItems) {
            // The HeaderDebug membership test stops a later onCreateView from prepending the four
            // entries again, because the longer array is stored back into Parameters.
            Parameters.menuItems = arrayOf(
                Constants.MenuItem.HeaderDebug,
                Constants.MenuItem.DebugChannel,
                Constants.MenuItem.HeaderSetting,
                Constants.MenuItem.SettingDisplay,
            ) + Parameters.menuItems
        }

        binding.listView.adapter = MenuArrayAdapter(requireContext(), 0)
        binding.listView.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position) as Constants.MenuItem
            // A null intent means the entry opens no screen, so the tap does nothing.
            Variables.createIntent(item, requireContext())?.let { startActivity(it) }
        }

        return binding.root
    }
}
