/*
 * Shows a list of Avatar entries in a RecyclerView and tracks the user's choice through each
 * entry's isSelected flag. Each bind loads the image with Glide, shows the check mark from the
 * flag and wires a click. A click rewrites the flags on the shared list and redraws every row, and
 * the caller reads the choice back from that same list.
 */
package com.norrato.hukao.user.userinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tellenix.hukao.user.R
import com.tellenix.hukao.user.databinding.UserItemAvatarBinding

import model.Avatar

class AvatarAdapter(val avatars: List<Avatar>) : RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder>() {

    class AvatarViewHolder(val binding: UserItemAvatarBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val binding: UserItemAvatarBinding =
            UserItemAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvatarViewHolder(binding)
    }

    private fun selectAvatar(position: Int) {
        // Sets the tapped index and clears every other flag, so after any click exactly one entry
        // is selected.
        avatars.forEachIndexed { index, avatar -> avatar.isSelected = index == position }
        // Rebinds every row, because the previously selected row must also lose its check mark.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val avatar = avatars[position]
        val binding = holder.binding
        // The default icon is shown both while loading and when the URL fails to load.
        Glide.with(binding.ivAvatar.context).load(avatar.url).placeholder(R.drawable.user_default_icon)
            .error(R.drawable.user_default_icon).into(binding.ivAvatar)
        binding.ivSelected.visibility = if (avatar.isSelected) View.VISIBLE else View.GONE
        // The position is captured at bind time, and each click's full rebind refreshes every
        // row's listener.
        binding.root.setOnClickListener { onAvatarClick(position) }
    }

    override fun getItemCount(): Int {
        return avatars.size
    }

    private fun onAvatarClick(position: Int) {
        selectAvatar(position)
    }
}
