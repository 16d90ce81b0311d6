package com.tellenix.ixbebex.topic.wrong

import android.content.Context

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.e_2

class TextSizeTitleView(context: Context, private val selectedTextSize: Float = 15F, private val normalTextSize: Float = 15F) : e_2(context) {

    var hasSelected = false

    override fun a(index: Int, totalCount: Int) {
        super.a(index, totalCount)
        // Reverts to the normal size and regular weight; hasSelected mirrors whichever of a or c
        // ran last.
        setTextSize(normalTextSize)
        paint.isFakeBoldText = false
        hasSelected = false
    }

    override fun c(index: Int, totalCount: Int) {
        super.c(index, totalCount)
        setTextSize(selectedTextSize)
        paint.isFakeBoldText = true
        hasSelected = true
    }

}
