/*
 * Group row holder: it inflates the shared ItemExpandGroupBinding frame, adds the subclass
 * binding's root into its container, and exposes both bindings; the frame's status icon is what
 * BaseExpandAdapter animates.
 */
package com.norrato.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.sytatia.escode.databinding.ItemExpandGroupBinding
import oblelio.android.expandablerecyclerview.ExpandableAdapter

class GroupViewHolder<VB : ViewBinding>(
    val viewBinding: VB,
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : ExpandableAdapter.ViewHolder(
    ItemExpandGroupBinding.inflate(
        layoutInflater,
        parent,
        false
    ).also {
        it.container.addView(viewBinding.root)
    }.root
) {
    val binding: ItemExpandGroupBinding = ItemExpandGroupBinding.bind(itemView)
}
