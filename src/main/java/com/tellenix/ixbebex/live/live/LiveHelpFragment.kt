/*
 * Shows a chat input overlay over the live room, using views supplied through
 * PortraitInputContract instead of inflating a layout. When its view is created it shows the soft
 * keyboard and wires up the send button, emoji grid, expression button, mask tap and back press. A
 * mask tap, a back press or a successful send removes the fragment. Sent text goes to the
 * LiveRoomVM shared with the host activity, and the mask fades in or out over 300 ms as the
 * fragment enters or leaves.
 */
package com.tellenix.ixbebex.live.live

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ixbebex.live.live.emoji.EmojiAdapter
import tellenix.bokercc.FaceEmojiParser

/**
 * 弹出输入view
 */

class LiveHelpFragment(
    private val inputView: PortraitInputContract
) : Fragment() {
    /**
     * Read once at construction, so every method works on the same EditText.
     */
    private val editText = inputView.editText

    private val viewModel: LiveRoomVM by activityViewModels()
    /**
     * Limit in characters: a 300-character message is sent, while 301 shows a toast and keeps the
     * overlay open for editing.
     */
    private val maxLength = 300
    private val inputMethodManager by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private fun dismiss() {
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }

    /**
     * Focus is requested before asking for the keyboard because the input method shows it for the
     * focused view.
     */
    private fun showKeyboard() {
        editText.apply {
            isFocusableInTouchMode = true
            requestFocus()
            inputMethodManager.showSoftInput(editText, 0)
        }
    }

    private fun setupEmojiGrid() {
        val emojiAdapter = EmojiAdapter(requireContext())
        inputView.gridView.apply {
            adapter = emojiAdapter
            // With, say, 21 faces, position 20 deletes and positions 0 to 19 insert the face at
            // that index.
            setOnItemClickListener { parent, view, position, id ->
                // 最后一项为删除键
                if (position == FaceEmojiParser.faces.size - 1) {
                    FaceEmojiParser.deleteFace(editText)
                } else {
                    FaceEmojiParser.insertFace(view.context, editText, position)
                }
            }
        }
    }

    /**
     * transit and nextAnim are ignored; only the mask's alpha is animated, not the whole root
     * view.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        val animator = if (enter) {
            ObjectAnimator.ofFloat(inputView.maskView, View.ALPHA, 0f, 1f)
        } else {
            ObjectAnimator.ofFloat(inputView.maskView, View.ALPHA, 1f, 0f)
        }
        animator.duration = 300
        return animator
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inputView.rootView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback is removed with the view; until then Back
        // closes the overlay instead of reaching the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dismiss()
        }

        inputView.maskView.setOnClickListener {
            dismiss()
        }

        showKeyboard()
        inputView.sendButton.setOnClickListener {
            // Null text becomes empty; spaces are kept and count toward the length limit.
            val trim = editText.text?.toString() ?: ""

            when {
                trim.isEmpty() -> {
                    ToastUtil.show(requireContext(), "请输入内容")
                }
                trim.length <= maxLength -> {
                    viewModel.sendChatMessage(trim)
                    dismiss()
                }
                else -> {
                    ToastUtil.show(requireContext(), "字符数超过300字")
                }
            }
        }
        setupEmojiGrid()
        inputView.expressionButton.setOnClickListener {
            // A null keyboard state counts as hidden, so the tap shows the keyboard.
            if (inputView.keyBoardHolder.keyboardShow.value == true) {
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            } else {
                showKeyboard()
            }
        }
    }
}
