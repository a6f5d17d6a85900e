/*
 * Shows the current thumbnail type above a list of every Constants.ThumbnailType value. Tapping a
 * value writes it straight into Parameters.thumbnailType and refreshes the label, and the
 * toolbar's up arrow acts as back.
 */
package jp.obvavan.reader.setting

import android.os.Bundle
import android.view.MenuItem
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import jp.obvavan.reader.R
import jp.obvavan.reader.databinding.ActivityDisplayBinding
import jp.obvavan.reader.parameter.Constants
import jp.obvavan.reader.parameter.Parameters

class DisplayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityDisplayBinding>(this, R.layout.activity_display)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        binding.textView.text = Parameters.thumbnailType.name

        // The article lists read Parameters.thumbnailType each time they inflate a row.
        val thumbnailTypes = Constants.ThumbnailType.values()
        binding.listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, thumbnailTypes)
        // The position indexes the same array that was handed to the adapter, so the tapped row
        // maps directly to its enum value.
        binding.listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            Parameters.thumbnailType = thumbnailTypes[position]
            binding.textView.text = Parameters.thumbnailType.name
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home (up) button is handled, by behaving like the back key; any other item
        // returns false, so default handling continues.
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }
}
