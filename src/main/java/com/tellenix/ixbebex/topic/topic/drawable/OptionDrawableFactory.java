/*
 * Builds the drawables and text colors for answer-option labels. Each label is the string at the
 * option's index in OptionViewFactory.OPTION_LABELS, drawn in a color and size read from resources
 * once in the constructor. Every drawable made here gets the same square optionSize bounds, which
 * the text drawables need in order to size and center themselves. The state-list methods pair a
 * plain label with a selected-colored one, so a view shows the second while focused, pressed,
 * checked or selected.
 */
package com.tellenix.ixbebex.topic.topic.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.tellenix.ixbebex.topic.R;
import com.tellenix.ixbebex.topic.topic.cell.OptionViewFactory;

public class OptionDrawableFactory {

    private static final int STATE_FOCUSED = android.R.attr.state_focused;
    private static final int STATE_SELECTED = android.R.attr.state_selected;
    private static final int STATE_PRESSED = android.R.attr.state_pressed;
    private static final int STATE_CHECKED = android.R.attr.state_checked;

    /**
     * Rows pair by index with the colors in createColorStateList; a ColorStateList takes the first
     * row that matches, so the empty row, which matches any state, has to stay last.
     */
    private static final int STATE_LIST[][] = new int[][]{
            new int[]{STATE_SELECTED},
            new int[]{STATE_CHECKED},
            new int[]{STATE_PRESSED},
            new int[]{STATE_FOCUSED},
            new int[]{}
    };

    /**
     * A fixed opaque color, not read from resources like the other colors.
     */
    private final int normalColor = 0xFF202020;
    private final int selectedColor;
    private final int wrongColor;
    private final int rightColor;
    private final int textColor;
    private final int optionSize;
    private final int textSize;
    private final Context context;

    /**
     * Reads the pixel sizes and colors once into final fields, so later resource changes don't
     * reach an existing factory.
     */
    public OptionDrawableFactory(Context context) {
        this.context = context;
        optionSize = context.getResources().getDimensionPixelSize(R.dimen.tiku_option_drawable_size);
        textSize = context.getResources().getDimensionPixelSize(R.dimen.tiku_option_drawable_text_size);
        wrongColor = context.getResources().getColor(R.color.tiku_wrong_option);
        rightColor = context.getResources().getColor(R.color.tiku_right_option);
        textColor = context.getResources().getColor(R.color.textColorBlack);
        selectedColor = context.getResources().getColor(R.color.tiku_selected_option);
    }

    private ColorStateList createColorStateList() {
        // Only the checked state gets selectedColor, as the checked option's label does in
        // createStateListDrawable. Selected, pressed, focused and the default use normalColor.
        int[] colors = new int[]{
                normalColor, selectedColor, normalColor, normalColor, normalColor
        };
        // A view that is both selected and checked matches the selected row first and so gets
        // normalColor.
        return new ColorStateList(STATE_LIST, colors);
    }

    /**
     * An option outside the range of OPTION_LABELS throws ArrayIndexOutOfBoundsException; the same
     * holds for every create method here.
     */
    private Drawable createNormalLabel(int option) {
        return applyDefaultBounds(new OptionLabelDrawable(context, OptionViewFactory.OPTION_LABELS[option], textColor, textSize));
    }

    public Drawable createSelectedLabel(int option) {
        return applyDefaultBounds(new OptionLabelDrawable(context, OptionViewFactory.OPTION_LABELS[option], selectedColor, textSize));
    }

    /**
     * Draws exactly like the plain label but in rightColor; only the subclass differs, and the
     * wrong-label method below mirrors it with wrongColor.
     */
    public Drawable createRightOptionLabel(int option) {
        return applyDefaultBounds(new RightOptionLabelDrawable(context, OptionViewFactory.OPTION_LABELS[option], rightColor, textSize));
    }

    public Drawable createWrongLabel(int option) {
        return applyDefaultBounds(new WrongOptionLabelDrawable(context, OptionViewFactory.OPTION_LABELS[option], wrongColor, textSize));
    }

    /**
     * The sized variants build SizedLabelDrawable and its subclasses instead, with the same
     * colors, text size and bounds.
     */
    private Drawable createSizedNormalLabel(int option) {
        return applyDefaultBounds(new SizedLabelDrawable(context, OptionViewFactory.OPTION_LABELS[option], textColor, textSize));
    }

    private Drawable createSizedSelectedLabel(int option) {
        return applyDefaultBounds(new SizedLabelDrawable(context, OptionViewFactory.OPTION_LABELS[option], selectedColor, textSize));
    }

    public Drawable createRightSizedLabel(int option) {
        return applyDefaultBounds(new RightOptionSizedLabelDrawable(context, OptionViewFactory.OPTION_LABELS[option], rightColor, textSize));
    }

    public Drawable createWrongSizedLabel(int option) {
        return applyDefaultBounds(new WrongOptionSizedLabelDrawable(context, OptionViewFactory.OPTION_LABELS[option], wrongColor, textSize));
    }

    /**
     * Builds a new ColorStateList on each call.
     */
    public ColorStateList getTextColors(boolean hasFocused) {
        return createColorStateList();
    }

    /**
     * StateListDrawable shows the first added entry whose states all match, so the four
     * single-state entries show active and the empty one, added last, catches everything else; if
     * it were added first, it would always win.
     */
    private StateListDrawable createStateListDrawable(Drawable normal, Drawable active) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{STATE_FOCUSED}, active);
        drawable.addState(new int[]{STATE_PRESSED}, active);
        drawable.addState(new int[]{STATE_CHECKED}, active);
        drawable.addState(new int[]{STATE_SELECTED}, active);
        drawable.addState(new int[]{}, normal);
        // The container gets the same square as its children, so the child it shows is drawn over
        // that square.
        applyDefaultBounds(drawable);
        return drawable;
    }

    public StateListDrawable createNormalStateDrawable(int option) {
        return createStateListDrawable(createNormalLabel(option), createSelectedLabel(option));
    }

    public StateListDrawable createSizedStateDrawable(int option) {
        return createStateListDrawable(createSizedNormalLabel(option), createSizedSelectedLabel(option));
    }

    /**
     * Sets bounds to the square from (0,0) to optionSize and returns the same drawable so calls
     * can nest.
     */
    private Drawable applyDefaultBounds(Drawable drawable) {
        drawable.setBounds(0, 0, optionSize, optionSize);
        return drawable;
    }

    /**
     * Expose the same right and wrong colors the labels are drawn in.
     */
    public int getRightColor() {
        return rightColor;
    }

    public int getWrongColor() {
        return wrongColor;
    }
}
