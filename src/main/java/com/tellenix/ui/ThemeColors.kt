package com.tellenix.ui

import appcontext.AppContextHolder
import com.sytatia.escode.R

object ThemeColors {
    /**
     * Read once, on first access to this object, so the app context must be available by then.
     */
    val primaryColor = AppContextHolder.getContext().resources.getColor(R.color.xtk_color_primary)

    /**
     * The colours of a tab indicator's line.
     */
    val themeColors: Array<Int> = arrayOf(primaryColor)
}
