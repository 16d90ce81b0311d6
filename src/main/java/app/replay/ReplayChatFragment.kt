/*
 * Hosts a ChatFragment view in this fragment's layout root. The binding is inflated in
 * onCreateView, the chat view is built and attached in onViewCreated, and released and cleared in
 * onDestroyView, so each view lifetime gets its own chat view.
 */
package app.replay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tellenix.ixbebex.live.databinding.ReplayFragmentChatBinding
import com.tellenix.ixbebex.live.replay.ReplayCoreHandler
import com.tellenix.ixbebex.live.replay.chat.ChatFragment

class ReplayChatFragment(private val coreHandler: ReplayCoreHandler) : Fragment() {

    private lateinit var binding: ReplayFragmentChatBinding
    private var chatView: ChatFragment? = null

    private fun setupChatView() {
        chatView = ChatFragment(requireActivity(), coreHandler)
        binding.root.apply {
            // Clears whatever the inflated layout holds so the chat view is the root's only child.
            removeAllViews()
            addView(chatView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ReplayFragmentChatBinding.inflate(inflater, container, false).let {
        binding = it
        binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released before the view goes, since the fragment itself can outlive its view.
        chatView?.release()
        chatView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChatView()
    }
}
