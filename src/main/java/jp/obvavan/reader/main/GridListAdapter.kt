/*
 * Lists websites in a RecyclerView grid. Each cell shows the site title and image, and tapping it
 * opens WebsiteArticleListActivity for that site. Images load through Glide at 168 by 168 pixels,
 * cropped to a circle and cross-faded in.
 */
package jp.obvavan.reader.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.obvavan.reader.WebsiteArticleListActivity
import jp.obvavan.reader.databinding.ItemWebsiteBinding

class GridListAdapter(private val items: ArrayList<Website>) : RecyclerView.Adapter<GridListAdapter.GridListViewHolder>() {

    class GridListViewHolder(val binding: ItemWebsiteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): GridListViewHolder =
        GridListViewHolder(ItemWebsiteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    /**
     * Binds the title, the click handler and the image each time, so a recycled holder has all
     * three replaced with the current site's.
     */
    override fun onBindViewHolder(holder: GridListViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textView.text = item.title
        holder.binding.root.setOnClickListener {
            // Passes the site id as a string, the site title as name, and a one-entry sourceViews
            // list holding "Tags".
            val intent = Intent(it.context, WebsiteArticleListActivity::class.java).apply {
                putStringArrayListExtra("sourceViews", arrayListOf("Tags"))
                putExtra("id", item.id.toString())
                putExtra("name", item.title)
            }
            it.context.startActivity(intent)
        }
        // Without a visual URL the image view is cleared, so a recycled holder drops the previous
        // website's image.
        item.visualUrl?.let { url ->
            Glide.with(holder.binding.root)
                .load(url)
                .override(168, 168)
                .transform(CircleCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.imageView)
        } ?: Glide.with(holder.binding.root).clear(holder.binding.imageView)
    }
}
