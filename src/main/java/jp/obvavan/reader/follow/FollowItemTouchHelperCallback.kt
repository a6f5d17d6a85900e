/*
 * Lets followed rows be reordered by dragging. Moves are limited to FollowItemViewHolder rows, and
 * each accepted move is reported to an ItemTouchHelperAdapter as a pair of adapter positions. When
 * a drag starts, the row is told through onItemSelected. When it ends, it is told through
 * onItemClear after the helper resets the view.
 */
package jp.obvavan.reader.follow

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Followed rows are dragged up and down by their handle, among followed rows only; nothing is
 * swiped.
 */
class FollowItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    /**
     * Long press never starts a drag, so a drag begins only when something calls
     * ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Any other holder gets 0, so ItemTouchHelper never lets it be picked up. Followed rows get up
     * and down drag and no swipe directions.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is FollowItemViewHolder) makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) else 0

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Refusing a target of another type keeps a dragged row from passing into rows outside the
        // followed section.
        if (target !is FollowItemViewHolder) {
            return false
        }
        // For example, dragging the row at position 2 over position 1 calls onItemMove(2, 1).
        // Returning true tells ItemTouchHelper the move was applied.
        adapter.onItemMove(source.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only the start of a drag is reported here. The end arrives through clearView, where
        // viewHolder is known.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? ItemTouchHelperViewHolder)?.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The super call resets the view's drag state before the holder is told the drag is over.
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchHelperViewHolder)?.onItemClear()
    }
}
