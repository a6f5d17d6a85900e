/*
 * Lists tags in a RecyclerView. Each row shows a tag name and opens TagArticleListActivity for
 * that tag when tapped.
 */
package jp.obvavan.reader.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.obvavan.reader.TagArticleListActivity
import jp.obvavan.reader.databinding.ItemTagBinding

class FlexboxListAdapter(private val items: ArrayList<Tag>) : RecyclerView.Adapter<FlexboxListAdapter.FlexboxListViewHolder>() {

    class FlexboxListViewHolder(val binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): FlexboxListViewHolder =
        FlexboxListViewHolder(ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FlexboxListViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textView.text = item.name
        // Set on every bind, so a recycled holder opens the tag it is currently showing.
        holder.binding.root.setOnClickListener {
            // The activity receives the tag id as a string, the tag name, and a one-entry
            // sourceViews list holding "Tags".
            val intent = Intent(it.context, TagArticleListActivity::class.java).apply {
                putStringArrayListExtra("sourceViews", arrayListOf("Tags"))
                putExtra("id", item.id.toString())
                putExtra("name", item.name)
            }
            it.context.startActivity(intent)
        }
    }
}
