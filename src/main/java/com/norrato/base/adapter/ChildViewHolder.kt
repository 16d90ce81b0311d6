/*
 * Child row holder: it inflates the shared ItemExpandChildBinding frame, places the subclass
 * binding's root in its container, and keeps both bindings, so the adapter can set the connector
 * lines and the subclass can set the content.
 */
package com.norrato.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.sytatia.escode.databinding.ItemExpandChildBinding
import oblelio.android.expandablerecyclerview.ExpandableAdapter

class ChildViewHolder<VB : ViewBinding>(
    val viewBinding: VB,
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : ExpandableAdapter.ViewHolder(ItemExpandChildBinding.inflate(layoutInflater, parent, false).also {
    it.container.addView(viewBinding.root)
}.root) {
    val binding: ItemExpandChildBinding = ItemExpandChildBinding.bind(itemView)
}
