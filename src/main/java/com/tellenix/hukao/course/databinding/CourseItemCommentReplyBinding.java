/*
 * Holds typed references to the eight child views of the course_item_comment_reply layout. inflate
 * builds the view tree and hands it to bind, which finds every child by id in a fixed order and
 * stores them, with the root, in a new binding whose fields are final. Several fields use custom
 * widget types, so the layout must declare a view of a compatible type under each id. A mismatch
 * shows up as a ClassCastException when the lookup result is assigned.
 */
package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.hukao.course.view.CollapsedTextView;
import com.norrato.ui.view.CircleImageView;
import com.norrato.ui.view.PressScaleImageButton;
import com.tellenix.hukao.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseItemCommentReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressScaleImageButton btnReplyMore;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final CollapsedTextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way to get an instance is through bind, after all eight lookups have
   * returned non-null views.
   */
  private CourseItemCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressScaleImageButton btnReplyMore, @NonNull ImageView ivLike,
      @NonNull CircleImageView ivUserIcon, @NonNull CollapsedTextView tvComment,
      @NonNull TextView tvCommentTime, @NonNull TextView tvCommentUserName,
      @NonNull TextView tvLikeCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnReplyMore = btnReplyMore;
    this.ivLike = ivLike;
    this.ivUserIcon = ivUserIcon;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentUserName = tvCommentUserName;
    this.tvLikeCount = tvLikeCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params. Attaching happens through addView so the root
   * is returned rather than the parent, which means attachToParent true needs a non-null parent.
   */
  @NonNull
  public static CourseItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemCommentReplyBinding bind(@NonNull View rootView) {
    // Each required child that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first null stops the search. Later ids are not
      // checked, so each failed call reports exactly one missing view.
      id = R.id.btn_reply_more;
      PressScaleImageButton btnReplyMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReplyMore == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      CollapsedTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_name;
      TextView tvCommentUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUserName == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root needs no lookup and is cast only here. A root of the wrong type passes every
      // child lookup and then fails with ClassCastException at this call.
      return new CourseItemCommentReplyBinding((ConstraintLayout) rootView, btnReplyMore, ivLike,
          ivUserIcon, tvComment, tvCommentTime, tvCommentUserName, tvLikeCount, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, if iv_user_icon is absent, the message names that id and tv_comment onward are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
