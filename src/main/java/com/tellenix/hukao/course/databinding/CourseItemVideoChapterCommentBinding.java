/*
 * Wraps the inflated comment-item layout in an object whose final fields hold its ConstraintLayout
 * root and twenty child views, so callers reach each view without repeated lookups. A caller
 * either calls inflate, which creates the layout and passes it to bind, or calls bind on a view it
 * already has. bind looks up every child by id in a fixed order and then either builds the
 * instance or throws, naming the first id it could not find. The field references are set once in
 * the private constructor and never change afterwards.
 */
package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrato.hukao.course.view.CollapsedTextView;
import com.norrato.ui.view.CircleImageView;
import com.norrato.ui.view.PressScaleImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.tellenix.hukao.course.R;

public final class CourseItemVideoChapterCommentBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; its declared type matches the cast bind
   * applies to the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once bind returns, because bind throws before construction if
   * any lookup fails.
   */
  @NonNull
  public final PressScaleImageButton btnCommentMore;

  @NonNull
  public final ConstraintLayout clReply1Layout;

  @NonNull
  public final ConstraintLayout clReply2Layout;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final QMUIAlphaTextView tvAllReply;

  @NonNull
  public final CollapsedTextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final CollapsedTextView tvReply1Content;

  @NonNull
  public final TextView tvReply1Name;

  @NonNull
  public final TextView tvReply1Time;

  @NonNull
  public final CollapsedTextView tvReply2Content;

  @NonNull
  public final TextView tvReply2Name;

  @NonNull
  public final TextView tvReply2Time;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private CourseItemVideoChapterCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressScaleImageButton btnCommentMore, @NonNull ConstraintLayout clReply1Layout,
      @NonNull ConstraintLayout clReply2Layout, @NonNull ImageView ivLike, @NonNull ImageView ivReply,
      @NonNull CircleImageView ivUserIcon, @NonNull LinearLayout llReply,
      @NonNull QMUIAlphaTextView tvAllReply, @NonNull CollapsedTextView tvComment,
      @NonNull TextView tvCommentTime, @NonNull TextView tvCommentUserName,
      @NonNull TextView tvLikeCount, @NonNull CollapsedTextView tvReply1Content,
      @NonNull TextView tvReply1Name, @NonNull TextView tvReply1Time,
      @NonNull CollapsedTextView tvReply2Content, @NonNull TextView tvReply2Name,
      @NonNull TextView tvReply2Time, @NonNull TextView tvReplyCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCommentMore = btnCommentMore;
    this.clReply1Layout = clReply1Layout;
    this.clReply2Layout = clReply2Layout;
    this.ivLike = ivLike;
    this.ivReply = ivReply;
    this.ivUserIcon = ivUserIcon;
    this.llReply = llReply;
    this.tvAllReply = tvAllReply;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentUserName = tvCommentUserName;
    this.tvLikeCount = tvLikeCount;
    this.tvReply1Content = tvReply1Content;
    this.tvReply1Name = tvReply1Name;
    this.tvReply1Time = tvReply1Time;
    this.tvReply2Content = tvReply2Content;
    this.tvReply2Name = tvReply2Name;
    this.tvReply2Time = tvReply2Time;
    this.tvReplyCount = tvReplyCount;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same root object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout parameters for the root, and the
   * new view is left detached.
   */
  @NonNull
  public static CourseItemVideoChapterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout parameters for the root;
   * attaching is done separately, so the returned binding always wraps the layout's own root and
   * not the parent.
   */
  @NonNull
  public static CourseItemVideoChapterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.course_item_video_chapter_comment, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this item layout; the final cast throws ClassCastException if that root is
   * not a ConstraintLayout.
   */
  @NonNull
  public static CourseItemVideoChapterCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and only when all twenty
    // lookups succeed does the return run. For example, if tv_comment is absent, the eight earlier
    // lookups succeed, id is left holding R.id.tv_comment, and the error names that id.
    missingId: {
      id = R.id.btn_comment_more;
      PressScaleImageButton btnCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentMore == null) {
        break missingId;
      }

      id = R.id.cl_reply_1_layout;
      ConstraintLayout clReply1Layout = ViewBindings.findChildViewById(rootView, id);
      if (clReply1Layout == null) {
        break missingId;
      }

      id = R.id.cl_reply_2_layout;
      ConstraintLayout clReply2Layout = ViewBindings.findChildViewById(rootView, id);
      if (clReply2Layout == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.tv_all_reply;
      QMUIAlphaTextView tvAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAllReply == null) {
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

      id = R.id.tv_reply_1_content;
      CollapsedTextView tvReply1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvReply1Content == null) {
        break missingId;
      }

      id = R.id.tv_reply_1_name;
      TextView tvReply1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvReply1Name == null) {
        break missingId;
      }

      id = R.id.tv_reply_1_time;
      TextView tvReply1Time = ViewBindings.findChildViewById(rootView, id);
      if (tvReply1Time == null) {
        break missingId;
      }

      id = R.id.tv_reply_2_content;
      CollapsedTextView tvReply2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvReply2Content == null) {
        break missingId;
      }

      id = R.id.tv_reply_2_name;
      TextView tvReply2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvReply2Name == null) {
        break missingId;
      }

      id = R.id.tv_reply_2_time;
      TextView tvReply2Time = ViewBindings.findChildViewById(rootView, id);
      if (tvReply2Time == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view.
      return new CourseItemVideoChapterCommentBinding((ConstraintLayout) rootView, btnCommentMore,
          clReply1Layout, clReply2Layout, ivLike, ivReply, ivUserIcon, llReply, tvAllReply,
          tvComment, tvCommentTime, tvCommentUserName, tvLikeCount, tvReply1Content, tvReply1Name,
          tvReply1Time, tvReply2Content, tvReply2Name, tvReply2Time, tvReplyCount, viewLine);
    }
    // Turns the numeric id into its readable resource name in package:type/entry form so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always throws here, so bind never returns null and never returns a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
