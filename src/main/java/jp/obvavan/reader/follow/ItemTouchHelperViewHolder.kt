/*
 * Hooks for a row to react when it is selected and cleared.
 */
package jp.obvavan.reader.follow

interface ItemTouchHelperViewHolder {

    fun onItemSelected()

    fun onItemClear()
}
