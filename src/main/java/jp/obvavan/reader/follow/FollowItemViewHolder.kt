/*
 * Holds the binding of a followed-tag row and tints the row light gray in onItemSelected, until
 * onItemClear resets it.
 */
package jp.obvavan.reader.follow

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import jp.obvavan.reader.databinding.ItemFollowTagBinding

class FollowItemViewHolder(val binding: ItemFollowTagBinding)
    : RecyclerView.ViewHolder(binding.root), ItemTouchHelperViewHolder {

    /**
     * The gray stays until onItemClear is called.
     */
    override fun onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY)
    }

    /**
     * A transparent background removes the selection highlight.
     */
    override fun onItemClear() {
        itemView.setBackgroundColor(Color.TRANSPARENT)
    }
}
