/*
 * Builds each row's view binding by reflection: it reads the concrete subclass's first type
 * argument, calls that binding class's static inflate(LayoutInflater, ViewGroup, Boolean), and
 * wraps the result in a VBViewHolder, so subclasses only declare the binding type.
 */
package com.norrato.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingAdapter<VB : ViewBinding, T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val genericSuperclass = javaClass.genericSuperclass
        // Index 0 is VB; the cast throws ClassCastException unless the runtime class extends this
        // one directly with concrete type arguments.
        val type = (genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<*>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        val invoke = method.invoke(null, LayoutInflater.from(parent.context), parent, false)
        @Suppress("UNCHECKED_CAST")
        val mBinding = invoke as VB
        return VBViewHolder(mBinding, mBinding.root)
    }
}
