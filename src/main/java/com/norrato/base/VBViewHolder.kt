/*
 * Holder that keeps the inflated view binding together with its root view.
 */
package com.norrato.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val viewBinding: VB, view: View) : BaseViewHolder(view)
