/*
 * Lets a row ask for a drag, a removal or an addition by passing its holder.
 */
package jp.obvavan.reader.follow

import androidx.recyclerview.widget.RecyclerView

interface OnDragStartListener {
    fun onDragStarted(viewHolder: RecyclerView.ViewHolder)
    fun onRemove(viewHolder: RecyclerView.ViewHolder)
    fun onAdd(viewHolder: RecyclerView.ViewHolder)
}
