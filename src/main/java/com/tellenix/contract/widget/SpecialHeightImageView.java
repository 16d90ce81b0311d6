/*
 * Image view whose height can be tied to its measured width by a scale factor set through
 * setScale. While the scale keeps its default of -1, the parent's height spec is used unchanged.
 */
package com.tellenix.contract.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.FloatRange;

public class SpecialHeightImageView extends AppCompatImageView {

    private float mScale=-1;

    public SpecialHeightImageView(Context context) {
        super(context);
    }

    public SpecialHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 返回当前scale
     * @return scale=-1 时为特殊情况，其他情况则等于 height/width
     */
    public float getScale(){
        return mScale;
    }

    /**
     * 设置一个宽高比的值，widthMeasureSpec 不变情况下，根据 scale 调整 heightMeasureSpec.
     * @param scale x ( 宽 * scale)
     */
    public void setScale(@FloatRange(from = 0.01) float scale){
        this.mScale = scale;
        // requestLayout makes the new scale apply on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (mScale != -1){
            // The height becomes exactly width times scale, truncated to an int; for example,
            // width 300 and scale 0.75 give 225.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize * mScale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
