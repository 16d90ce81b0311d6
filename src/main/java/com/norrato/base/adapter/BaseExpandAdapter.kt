/*
 * Base for an expandable list adapter whose group and child rows each wrap a subclass binding
 * inside a shared frame layout. Holders inflate, via reflection, the binding classes given as the
 * first two type arguments. Binding first sets up the frame, which means connector lines for
 * children and a LoadingSpinnerDrawable status icon for groups, then calls the abstract onBind
 * methods with the subclass binding. When a group expands or collapses, the expand-change callback
 * animates the icon's progress over the given duration.
 */
package com.norrato.base.adapter

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.annotation.CallSuper
import com.norrato.view.LoadingSpinnerDrawable
import java.lang.reflect.ParameterizedType
import oblelio.android.expandablerecyclerview.ExpandableAdapter
import oblelio.android.expandablerecyclerview.ExpandableAdapter.ViewHolder

abstract class BaseExpandAdapter<GroupVB : ViewBinding, ChildVB : ViewBinding, T> :
    ExpandableAdapter<ViewHolder>() {

    private fun createGroupBinding(parent: ViewGroup): GroupVB {
        val genericSuperclass = javaClass.genericSuperclass
        // Index 0 is GroupVB; as in createChildBinding, the concrete subclass must extend this
        // class directly with concrete type arguments.
        val type = (genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<*>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        val invoke = method.invoke(null, LayoutInflater.from(parent.context), parent, false)
        @Suppress("UNCHECKED_CAST")
        return invoke as GroupVB
    }

    private fun createChildBinding(parent: ViewGroup): ChildVB {
        val genericSuperclass = javaClass.genericSuperclass
        // Index 1 is ChildVB; the third argument T is not inflated.
        val type = (genericSuperclass as ParameterizedType).actualTypeArguments[1]
        val method = (type as Class<*>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        val invoke = method.invoke(null, LayoutInflater.from(parent.context), parent, false)
        @Suppress("UNCHECKED_CAST")
        return invoke as ChildVB
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): GroupViewHolder<GroupVB> {
        // The subclass binding is inflated first; GroupViewHolder then inflates the frame and adds
        // that binding's root into it.
        return GroupViewHolder(createGroupBinding(viewGroup), LayoutInflater.from(viewGroup.context), viewGroup)
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ChildViewHolder<ChildVB> {
        return ChildViewHolder(createChildBinding(viewGroup), LayoutInflater.from(viewGroup.context), viewGroup)
    }

    abstract fun onBindChildView(viewBinding: ChildVB, groupPosition: Int, childPosition: Int, payloads: List<Any>)

    abstract fun onBindGroupView(viewBinding: GroupVB, groupPosition: Int, expand: Boolean, payloads: List<Any>)

    override fun onBindChildViewHolder(holder: ViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        val viewHolder = holder as ChildViewHolder<ChildVB>
        val childNOS = getChildCount(groupPosition)
        val binding = viewHolder.binding
        // Example: with three children, position 0 hides the top line, position 2 hides the bottom
        // line, and position 1 shows both; a lone child shows neither.
        if (childNOS > 1) {
            binding.viewLineLeftTop.visibility = if (childPosition == 0) View.GONE else View.VISIBLE
            binding.viewLineLeftBottom.visibility = if (childPosition == childNOS - 1) View.GONE else View.VISIBLE
        } else {
            binding.viewLineLeftTop.visibility = View.GONE
            binding.viewLineLeftBottom.visibility = View.GONE
        }
        // The subclass gets its own binding, not the frame binding.
        onBindChildView(viewHolder.viewBinding, groupPosition, childPosition, payloads)
    }

    override fun onBindGroupViewHolder(holder: ViewHolder, groupPosition: Int, expand: Boolean, payloads: List<Any>) {
        val viewHolder = holder as GroupViewHolder<GroupVB>
        // Only a full rebind with no payloads replaces the icon; partial updates keep the existing
        // drawable and its progress.
        if (payloads.isEmpty()) {
            val binding = viewHolder.binding

            val ctx = binding.root.context
            val loadingSpinnerDrawable = LoadingSpinnerDrawable(ctx)
            binding.ivGroupStatus.setImageDrawable(loadingSpinnerDrawable)
            // Expanded starts at 0 and collapsed at 1, the same end values applyIndicatorFraction
            // reaches at fraction 1.
            loadingSpinnerDrawable.progress = if (expand) 0f else 1f
        }
        onBindGroupView(viewHolder.viewBinding, groupPosition, expand, payloads)
    }

    private fun applyIndicatorFraction(
        expand: Boolean,
        expandIndicator: LoadingSpinnerDrawable,
        animation: ValueAnimator
    ) {
        // Example: expanding at fraction 0.25 gives progress 0.75, moving from 1 toward 0;
        // collapsing gives 0.25, moving toward 1.
        expandIndicator.progress = if (expand) 1 - animation.animatedFraction else animation.animatedFraction
    }

    /**
     * Overrides must call super, or the status icon does not animate.
     */
    @CallSuper
    override fun onGroupViewHolderExpandChange(holder: ViewHolder, groupPosition: Int, duration: Long, expand: Boolean) {
        val viewHolder = holder as GroupViewHolder<GroupVB>
        val drawable = viewHolder.binding.ivGroupStatus.drawable
        // Returns without animating when the icon holds a different drawable type.
        if (drawable !is LoadingSpinnerDrawable) return
        // The update listener fires on every frame for the whole duration and drives the
        // drawable's progress; alpha is only the animated property.
        viewHolder.binding.ivGroupStatus.animate()
            .alpha(1f)
            .setDuration(duration)
            .setUpdateListener { animator -> applyIndicatorFraction(expand, drawable, animator) }
            .start()
    }
}
