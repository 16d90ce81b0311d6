/*
 * Lists the views an input overlay must expose for LiveHelpFragment; LiveHelpView fills it from a
 * view binding.
 */
package com.tellenix.ixbebex.live.live

import android.view.View
import android.widget.EditText
import android.widget.GridView

interface PortraitInputContract {
    val editText: EditText
    val sendButton: View
    val expressionButton: View
    val maskView: View
    val gridView: GridView
    val keyBoardHolder: KeyBoardPlaceHolder
    val rootView: View
}
