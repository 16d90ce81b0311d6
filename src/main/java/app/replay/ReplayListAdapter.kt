/*
 * Shows ReplayInfo titles in a RecyclerView and marks the row equal to the replay given at
 * construction as selected. Taps go to a listener that can be set at any time, and setNewData
 * swaps the whole list.
 */
package app.replay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellenix.ixbebex.live.databinding.LiveReplayItemBinding
import com.tellenix.ixbebex.live.replay.entity.ReplayInfo

class ReplayListAdapter(private val selectedReplay: ReplayInfo?) :
    RecyclerView.Adapter<ReplayListAdapter.ReplayViewHolder>() {

    private var replays: List<ReplayInfo> = emptyList()
    private var onItemClickListener: ((ReplayInfo) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplayViewHolder {
        return LiveReplayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            ReplayViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: ReplayViewHolder, position: Int) {
        val binding = holder.getBinding()
        val item = replays[position]
        binding.tvName.text = item.title
        // Uses ==, so equals decides the match, and a null selectedReplay marks no row.
        binding.tvName.isSelected = item == selectedReplay
        binding.root.setOnClickListener {
            // The listener is read at click time, so one set after binding still works, and taps
            // do nothing before any is set.
            onItemClickListener?.invoke(item)
        }
    }

    fun setOnItemClickListener(click: (ReplayInfo) -> Unit) {
        this.onItemClickListener = click
    }

    override fun getItemCount() = replays.size

    fun setNewData(newData: List<ReplayInfo>) {
        this.replays = newData
        // Nothing is diffed, so every visible row is bound again.
        notifyDataSetChanged()
    }

    class ReplayViewHolder(private val binding: LiveReplayItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding() = binding
    }

}
