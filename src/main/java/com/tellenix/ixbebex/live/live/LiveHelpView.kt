/*
 * Inflates the input layout binding and hands its views to LiveHelpFragment through
 * PortraitInputContract.
 */
package com.tellenix.ixbebex.live.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.GridView
import com.tellenix.ixbebex.live.databinding.LiveLandscapeInputFragmentBinding

class LiveHelpView(context: Context) : PortraitInputContract {
    private val binding = LiveLandscapeInputFragmentBinding.inflate(LayoutInflater.from(context))

    /**
     * The text field and send button come from the nested inputView binding; the other views are
     * top-level views of the binding.
     */
    override val editText: EditText = binding.inputView.editText
    override val sendButton: View = binding.inputView.button
    override val expressionButton: View = binding.inputView.expression
    override val maskView: View = binding.maskView
    override val gridView: GridView = binding.gridView
    override val keyBoardHolder: KeyBoardPlaceHolder = binding.keyBoardHolder
    override val rootView: View = binding.root
}
