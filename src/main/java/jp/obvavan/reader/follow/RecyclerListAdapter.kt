/*
 * Shows followed and unfollowed tags as one list with two headers. Position 0 is the followed
 * header, and positions 1 to followTags.size are followed tags. The next position is the
 * unfollowed header, and the rest are unfollowed tags. The calc helpers convert between adapter
 * positions and list indices for this layout. Row touches go to the OnDragStartListener, which
 * sends the holder's adapter position back into onItemDismiss or onItemAdd. Each edit pairs its
 * list change with a notifyItemMoved so that the view keeps up with the lists.
 */
package jp.obvavan.reader.follow

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.obvavan.reader.databinding.ItemFollowTagBinding
import jp.obvavan.reader.databinding.ItemMenuListHeaderBinding
import jp.obvavan.reader.databinding.ItemUnFollowTagBinding
import jp.obvavan.reader.main.Tag

class RecyclerListAdapter(private val dragStartListener: OnDragStartListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    /**
     * FollowEditActivity fills this list. Its size decides where the second header sits and how
     * every unfollowed position maps to an index.
     */
    val followTags = mutableListOf<Tag>()
    val unfollowTags = mutableListOf<Tag>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemMenuListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderItemViewHolder(binding)
            }
            VIEW_TYPE_FOLLOW -> {
                val binding = ItemFollowTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FollowItemViewHolder(binding)
            }
            else -> {
                val binding = ItemUnFollowTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UnFollowItemViewHolder(binding)
            }
        }
        return holder
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderItemViewHolder -> {
                // There are only two header positions, so any header that is not at position 0 is
                // the unfollowed one.
                if(position == 0) {
                    holder.binding.text1.text = "フォロー中"
                } else {
                    holder.binding.text1.text = "未フォロー"
                }
            }
            is FollowItemViewHolder -> {
                holder.binding.textView.text = followTags[calcFollowIndex(position)].name
                // Returning false lets the touch carry on after a drag is started on ACTION_DOWN.
                holder.binding.handleView.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        dragStartListener.onDragStarted(holder)
                    }
                    false
                }
                holder.binding.removeView.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        dragStartListener.onRemove(holder)
                    }
                    true
                }
            }
            is UnFollowItemViewHolder -> {
                holder.binding.textView.text = unfollowTags[calcUnFollowIndex(position)].name
                holder.binding.addView.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        dragStartListener.onAdd(holder)
                    }
                    true
                }
            }
        }
    }

    /**
     * Example: follow is [A,B,C] and unfollow is [X]. Dismissing B at position 2 removes index 1
     * and puts B first in unfollow. toPosition is then 0+2+2=4, just below the header, which is
     * now at 3.
     */
    override fun onItemDismiss(position: Int) {
        val tag = followTags.removeAt(calcFollowIndex(position))
        unfollowTags.add(0, tag)
        val toPosition = calcUnFollowPosition(0)
        notifyItemMoved(position, toPosition)
    }

    /**
     * Treats both positions as followed rows, each mapped by subtracting 1. For example, moving
     * position 1 to 3 takes out index 0 and reinserts it at index 2.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val tag = followTags.removeAt(calcFollowIndex(fromPosition))
        followTags.add(calcFollowIndex(toPosition), tag)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getItemCount(): Int {
        // The extra 2 counts the two header rows, so both headers still show when both lists are
        // empty.
        return followTags.size + unfollowTags.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // フォロー中ラベル
            position == 0 -> {
                VIEW_TYPE_HEADER
            }
            // 未フォローラベル
            position == followTags.size + 1 -> {
                VIEW_TYPE_HEADER
            }
            // フォロー中タグ
            position < calcUnFollowPosition(0) -> {
                VIEW_TYPE_FOLLOW
            }
            // 未フォロータグ
            else -> {
                VIEW_TYPE_UN_FOLLOW
            }
        }
    }

    /**
     * The index is computed before followTags grows. Example: follow is [A,B] and unfollow is
     * [X,Y]. Adding Y at position 5 takes index 5-2-2=1, appends Y as followed index 2, and moves
     * it to position 3, just above the second header.
     */
    fun onItemAdd(position: Int) {
        val tag = unfollowTags.removeAt(calcUnFollowIndex(position))
        val tagsSize = followTags.size
        followTags.add(tagsSize, tag)
        val toPosition = calcFollowPosition(tagsSize)
        notifyItemMoved(position, toPosition)
    }

    /** 未フォロー一覧調整 */
    private fun calcUnFollowIndex(position: Int): Int {
        return position - followTags.size - 2
    }

    /** 位置調整(未フォローから移動後位置) */
    private fun calcUnFollowPosition(index: Int): Int {
        return index + followTags.size + 2
    }

    /** フォロー一覧調整 */
    private fun calcFollowIndex(position: Int): Int {
        return position - 1
    }

    /** 位置調整(フォローから移動後位置) */
    private fun calcFollowPosition(index: Int): Int {
        return index + 1
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_FOLLOW = 1
        const val VIEW_TYPE_UN_FOLLOW = 2
    }
}
