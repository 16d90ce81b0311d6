/*
 * Binds the live_portrait_chat_layout layout: a RecyclerView for messages, a mask layer, and an
 * input row with emoji button, text field, send button and emoji grid. inflate creates the layout
 * and delegates to bind, which resolves each required id in turn and throws naming the first one
 * it cannot find. Because chatViewContainer is the root itself, it and getRoot refer to the same
 * RelativeLayout. The holder keeps these references for the lifetime of the tree; it does not
 * refresh them.
 */
package com.tellenix.bokecc_live_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.bokecc_live_new.R;

import q.b_2;
import q.c_2;

public final class LivePortraitChatLayoutBinding implements b_2 {
  /**
   * Private copy of the root, returned by getRoot and also stored as chatViewContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chatContainer;

  @NonNull
  public final RelativeLayout chatViewContainer;

  @NonNull
  public final FrameLayout idPrivateChatMsgMask;

  @NonNull
  public final LinearLayout idPushBottom;

  @NonNull
  public final ImageView idPushChatEmoji;

  @NonNull
  public final EditText idPushChatInput;

  @NonNull
  public final RelativeLayout idPushChatLayout;

  @NonNull
  public final Button idPushChatSend;

  @NonNull
  public final GridView idPushEmojiGrid;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaching it is null.
   */
  private LivePortraitChatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chatContainer, @NonNull RelativeLayout chatViewContainer,
      @NonNull FrameLayout idPrivateChatMsgMask, @NonNull LinearLayout idPushBottom,
      @NonNull ImageView idPushChatEmoji, @NonNull EditText idPushChatInput,
      @NonNull RelativeLayout idPushChatLayout, @NonNull Button idPushChatSend,
      @NonNull GridView idPushEmojiGrid) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.chatViewContainer = chatViewContainer;
    this.idPrivateChatMsgMask = idPrivateChatMsgMask;
    this.idPushBottom = idPushBottom;
    this.idPushChatEmoji = idPushChatEmoji;
    this.idPushChatInput = idPushChatInput;
    this.idPushChatLayout = idPushChatLayout;
    this.idPushChatSend = idPushChatSend;
    this.idPushEmojiGrid = idPushEmojiGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePortraitChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the result is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePortraitChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which bind needs.
    // Attaching, when requested, happens through addView below.
    View root = inflater.inflate(R.layout.live_portrait_chat_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePortraitChatLayoutBinding bind(@NonNull View rootView) {
    // Remembers the id being resolved, so the failure path can report exactly which view was
    // absent.
    int id;
    missingId: {
      RecyclerView chatContainer;
      id = R.id.chat_container;
      // chat_container is checked first. If it is missing, the error names it even when later ids
      // are also absent.
      chatContainer = (RecyclerView) c_2.a(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id. A root that is not a RelativeLayout throws
      // ClassCastException right after chat_container is found.
      RelativeLayout chatViewContainer = (RelativeLayout) rootView;

      FrameLayout idPrivateChatMsgMask;
      id = R.id.id_private_chat_msg_mask;
      idPrivateChatMsgMask = (FrameLayout) c_2.a(rootView, id);
      if (idPrivateChatMsgMask == null) {
        break missingId;
      }

      LinearLayout idPushBottom;
      id = R.id.id_push_bottom;
      idPushBottom = (LinearLayout) c_2.a(rootView, id);
      if (idPushBottom == null) {
        break missingId;
      }

      ImageView idPushChatEmoji;
      id = R.id.id_push_chat_emoji;
      idPushChatEmoji = (ImageView) c_2.a(rootView, id);
      if (idPushChatEmoji == null) {
        break missingId;
      }

      EditText idPushChatInput;
      id = R.id.id_push_chat_input;
      idPushChatInput = (EditText) c_2.a(rootView, id);
      if (idPushChatInput == null) {
        break missingId;
      }

      RelativeLayout idPushChatLayout;
      id = R.id.id_push_chat_layout;
      idPushChatLayout = (RelativeLayout) c_2.a(rootView, id);
      if (idPushChatLayout == null) {
        break missingId;
      }

      Button idPushChatSend;
      id = R.id.id_push_chat_send;
      idPushChatSend = (Button) c_2.a(rootView, id);
      if (idPushChatSend == null) {
        break missingId;
      }

      GridView idPushEmojiGrid;
      id = R.id.id_push_emoji_grid;
      idPushEmojiGrid = (GridView) c_2.a(rootView, id);
      if (idPushEmojiGrid == null) {
        break missingId;
      }

      return new LivePortraitChatLayoutBinding((RelativeLayout) rootView, chatContainer,
          chatViewContainer, idPrivateChatMsgMask, idPushBottom, idPushChatEmoji, idPushChatInput,
          idPushChatLayout, idPushChatSend, idPushEmojiGrid);
    }
    // Only a break from the labeled block reaches this line. getResourceName yields a qualified
    // name, so a missing send button reports ":id/id_push_chat_send" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
