/*
 * Inflates the portrait input layout once and exposes its grid, send button, mask, edit text,
 * keyboard holder and expression button through PortraitInputContract, all from that single
 * binding.
 */
package com.tellenix.ixbebex.live.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.GridView
import com.tellenix.ixbebex.live.databinding.LivePortraitInputFragmentBinding

/**
 * 表情框
 */
internal class PortraitInputViews(context: Context) :
    PortraitInputContract {
    /**
     * Inflated with no parent, so the caller must attach rootView itself.
     */
    private val binding = LivePortraitInputFragmentBinding.inflate(LayoutInflater.from(context))
    override val gridView: GridView = binding.gridView
    override val sendButton: View = binding.inputView.getButton()

    override val rootView: View = binding.root

    override val maskView = binding.maskView

    override val editText: EditText = binding.inputView.editText

    override val keyBoardHolder = binding.keyBoardHolder

    override val expressionButton: View = binding.inputView.expression
}
