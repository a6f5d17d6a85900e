/*
 * Row holder that exposes the binding of an unfollowed tag row.
 */
package jp.obvavan.reader.follow

import androidx.recyclerview.widget.RecyclerView
import jp.obvavan.reader.databinding.ItemUnFollowTagBinding

class UnFollowItemViewHolder(val binding: ItemUnFollowTagBinding)
    : RecyclerView.ViewHolder(binding.root)
