/*
 * Binds the live_portrait_chat_single_other layout: a head view, an image, a message text, a name
 * text and a system-broadcast text, all under a LinearLayout root. inflate creates the layout and
 * passes its root to bind. bind resolves the five child ids in order and throws on the first one
 * missing, so any instance it returns has every field set. The root is reachable only through
 * getRoot, since no public field holds it.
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

public final class LivePortraitChatSingleOtherBinding implements b_2 {
  /**
   * The only reference to the root; it is cast when the instance is built and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView idPrivateHead;

  @NonNull
  public final ImageView pcChatImg;

  @NonNull
  public final TextView pcChatSingleMsg;

  @NonNull
  public final TextView pcChatSingleName;

  @NonNull
  public final TextView pcChatSystemBroadcast;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked all
   * five child views.
   */
  private LivePortraitChatSingleOtherBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView idPrivateHead, @NonNull ImageView pcChatImg,
      @NonNull TextView pcChatSingleMsg, @NonNull TextView pcChatSingleName,
      @NonNull TextView pcChatSystemBroadcast) {
    this.rootView = rootView;
    this.idPrivateHead = idPrivateHead;
    this.pcChatImg = pcChatImg;
    this.pcChatSingleMsg = pcChatSingleMsg;
    this.pcChatSingleName = pcChatSingleName;
    this.pcChatSystemBroadcast = pcChatSystemBroadcast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePortraitChatSingleOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePortraitChatSingleOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned and bound.
    // Attaching is done separately when requested.
    View root = inflater.inflate(R.layout.live_portrait_chat_single_other, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePortraitChatSingleOtherBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the exception can name the view that is absent.
    int id;
    missingId: {
      HeadView idPrivateHead;
      id = R.id.id_private_head;
      // Lookups run in this order, so if both id_private_head and pc_chat_single_name are missing,
      // only id_private_head is reported.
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

      TextView pcChatSingleName;
      id = R.id.pc_chat_single_name;
      pcChatSingleName = (TextView) c_2.a(rootView, id);
      if (pcChatSingleName == null) {
        break missingId;
      }

      TextView pcChatSystemBroadcast;
      id = R.id.pc_chat_system_broadcast;
      pcChatSystemBroadcast = (TextView) c_2.a(rootView, id);
      if (pcChatSystemBroadcast == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new LivePortraitChatSingleOtherBinding((LinearLayout) rootView, idPrivateHead,
          pcChatImg, pcChatSingleMsg, pcChatSingleName, pcChatSystemBroadcast);
    }
    // Only a break from the labeled block reaches this line. A missing pc_chat_single_name, for
    // example, gives a message ending in ":id/pc_chat_single_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
