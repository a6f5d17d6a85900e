/*
 * Lets the user reorder, remove and add followed tags in one list, then saves the result. Followed
 * tags come from Variables.followTags. Tags in the "tags" extra, a JSON array, go into the second
 * section when they are not already followed. Row buttons call back through OnDragStartListener,
 * and this class passes each call on to the ItemTouchHelper or to the adapter by adapter position.
 * Only the Done action writes the edited list to Variables and SharedPreferenceStorage.
 */
package jp.obvavan.reader.follow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beust.klaxon.JsonArray
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import jp.obvavan.reader.R
import jp.obvavan.reader.databinding.ActivityFollowEditBinding
import jp.obvavan.reader.main.Tag
import jp.obvavan.reader.parameter.SharedPreferenceStorage
import jp.obvavan.reader.parameter.Variables

class FollowEditActivity: AppCompatActivity(), OnDragStartListener {

    private val adapter = RecyclerListAdapter(this)
    /**
     * Must stay declared after adapter, because this initializer reads that property while the
     * activity is constructed.
     */
    private val itemTouchHelper = ItemTouchHelper(FollowItemTouchHelperCallback(adapter))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityFollowEditBinding = DataBindingUtil.setContentView(this, R.layout.activity_follow_edit)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Followed tags must be loaded first, because the loop below skips any incoming tag whose
        // id is already in this list.
        Variables.followTags.forEach { adapter.followTags.add(it) }
        // With no extra, or a parse result that is not a JsonArray, the unfollowed section stays
        // empty. An unfollowed id that repeats in the JSON is added once for each occurrence.
        intent.getStringExtra("tags")?.let { jsonText ->
            (Parser.default().parse(StringBuilder(jsonText)) as? JsonArray<JsonObject>)?.forEach { json ->
                val tag = Tag(json)
                val findTag = adapter.followTags.firstOrNull { it.id == tag.id }
                if(findTag == null) {
                    adapter.unfollowTags.add(tag)
                }
            }
        }
    }

    override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun onRemove(viewHolder: RecyclerView.ViewHolder) {
        adapter.onItemDismiss(viewHolder.adapterPosition)
    }

    override fun onAdd(viewHolder: RecyclerView.ViewHolder) {
        adapter.onItemAdd(viewHolder.adapterPosition)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.follow_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.actionDone -> {
                Variables.followTags = adapter.followTags
                SharedPreferenceStorage(this).followTags = adapter.followTags
                // RESULT_OK with an empty Intent tells the caller the list was saved. Closing
                // through the toolbar or home leaves the default cancelled result.
                setResult(Activity.RESULT_OK, Intent())
                onBackPressed()
                true
            }
            else -> {
                false
            }
        }
    }
}
