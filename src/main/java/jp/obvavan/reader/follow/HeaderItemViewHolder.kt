/*
 * Row holder that exposes the binding of a section header row.
 */
package jp.obvavan.reader.follow

import androidx.recyclerview.widget.RecyclerView
import jp.obvavan.reader.databinding.ItemMenuListHeaderBinding

class HeaderItemViewHolder(val binding: ItemMenuListHeaderBinding)
    : RecyclerView.ViewHolder(binding.root)
