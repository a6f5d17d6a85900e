/*
 * Debug screen for viewing and changing the global Parameters.channelId. A channel can be typed
 * into the edit text and applied with the button, or picked from the list backed by
 * Parameters.channelIds. Either way, the text view is refreshed to show the current value. The up
 * button returns to the previous screen.
 */
package jp.obvavan.reader.debug

import android.os.Bundle
import android.view.MenuItem
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import jp.obvavan.reader.R
import jp.obvavan.reader.databinding.ActivityChannelBinding
import jp.obvavan.reader.parameter.Parameters

class ChannelActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityChannelBinding>(this, R.layout.activity_channel)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        binding.textView.text = Parameters.channelId

        binding.button.setOnClickListener {
            // A null text leaves the channel unchanged, but an empty string is still applied.
            val s = binding.editText.text?.toString()
            if ( s != null ) {
                Parameters.channelId = s
                binding.textView.text = Parameters.channelId
            }
        }

        binding.listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, Parameters.channelIds)
        binding.listView.onItemClickListener = AdapterView.OnItemClickListener {parent, view, position, id ->
            Parameters.channelId = Parameters.channelIds[position]
            binding.textView.text = Parameters.channelId
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }
}
