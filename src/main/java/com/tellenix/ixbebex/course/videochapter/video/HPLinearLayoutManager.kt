/*
 * LinearLayoutManager built from a context alone that reports no support for predictive item
 * animations, so RecyclerView skips that pre-layout pass.
 */
package com.tellenix.ixbebex.course.videochapter.video

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 一个参数的构造方法
 *
 * 禁用预动画（predictive item animations）。
 */
class HPLinearLayoutManager(
    context: Context,
) : LinearLayoutManager(
    context
) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
