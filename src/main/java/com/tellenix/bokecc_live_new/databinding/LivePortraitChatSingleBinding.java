/*
 * Binds the live_portrait_chat_single layout: a head view, an image, a message text and a
 * system-broadcast text, all inside a LinearLayout root. inflate creates the layout and bind
 * resolves each child id in order, throwing on the first that is absent. chatItemLayout is the
 * root view itself, so it and getRoot are the same LinearLayout.
 */
package com.tellenix.bokecc_live_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.bokecc_live_new.R;
import com.tellenix.bokecc_live_new.view.HeadView;

import q.b_2;
import q.c_2;

public final class LivePortraitChatSingleBinding implements b_2 {
  /**
   * Returned by getRoot; it refers to the same object as chatItemLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayout;

  @NonNull
  public final HeadView idPrivateHead;

  @NonNull
  public final ImageView pcChatImg;

  @NonNull
  public final TextView pcChatSingleMsg;

  @NonNull
  public final TextView pcChatSystemBroadcast;

  private LivePortraitChatSingleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayout, @NonNull HeadView idPrivateHead,
      @NonNull ImageView pcChatImg, @NonNull TextView pcChatSingleMsg,
      @NonNull TextView pcChatSystemBroadcast) {
    this.rootView = rootView;
    this.chatItemLayout = chatItemLayout;
    this.idPrivateHead = idPrivateHead;
    this.pcChatImg = pcChatImg;
    this.pcChatSingleMsg = pcChatSingleMsg;
    this.pcChatSystemBroadcast = pcChatSystemBroadcast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePortraitChatSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePortraitChatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. A passed
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.live_portrait_chat_single, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePortraitChatSingleBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it names the view that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup. If the root is not a LinearLayout, bind fails at once
      // with ClassCastException rather than a missing-id error.
      LinearLayout chatItemLayout = (LinearLayout) rootView;

      HeadView idPrivateHead;
      id = R.id.id_private_head;
      // HeadView comes from this app's view package, so the id must be declared on that class in
      // the layout, or the cast fails.
      idPrivateHead = (HeadView) c_2.a(rootView, id);
      if (idPrivateHead == null) {
        break missingId;
      }

      ImageView pcChatImg;
      id = R.id.pc_chat_img;
      pcChatImg = (ImageView) c_2.a(rootView, id);
      if (pcChatImg == null) {
        break missingId;
      }

      TextView pcChatSingleMsg;
      id = R.id.pc_chat_single_msg;
      pcChatSingleMsg = (TextView) c_2.a(rootView, id);
      if (pcChatSingleMsg == null) {
        break missingId;
      }

      TextView pcChatSystemBroadcast;
      id = R.id.pc_chat_system_broadcast;
      pcChatSystemBroadcast = (TextView) c_2.a(rootView, id);
      if (pcChatSystemBroadcast == null) {
        break missingId;
      }

      return new LivePortraitChatSingleBinding((LinearLayout) rootView, chatItemLayout,
          idPrivateHead, pcChatImg, pcChatSingleMsg, pcChatSystemBroadcast);
    }
    // Reached only through a break. For example, a missing pc_chat_img yields a message ending in
    // ":id/pc_chat_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
