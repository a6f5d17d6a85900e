/*
 * Hooks for moving a row to a new position or dismissing it.
 */
package jp.obvavan.reader.follow

interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onItemDismiss(position: Int)
}
