/*
 * Binds one home_item_wrong_topic layout: a ConstraintLayout root holding five text views. inflate
 * builds the views and passes the root to bind. bind resolves the text views in a fixed order and
 * either returns an instance with every field set or throws an exception naming the first id it
 * could not find.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemWrongTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvMyAnswerTips;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvRightAnswerTips;

  @NonNull
  public final TextView tvTopic;

  private HomeItemWrongTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemLayout, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvMyAnswerTips, @NonNull TextView tvRightAnswer,
      @NonNull TextView tvRightAnswerTips, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.clItemLayout = clItemLayout;
    this.tvMyAnswer = tvMyAnswer;
    this.tvMyAnswerTips = tvMyAnswerTips;
    this.tvRightAnswer = tvRightAnswer;
    this.tvRightAnswerTips = tvRightAnswerTips;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemWrongTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemWrongTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the item root is returned even when a parent is given.
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_item_wrong_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemWrongTopicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is reported below.
    int id;
    // Lookups run tv_my_answer, tv_my_answer_tips, tv_right_answer, tv_right_answer_tips,
    // tv_topic, and stop at the first null.
    missingId: {
      // The root is cast without a search; any root class other than ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clItemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_answer_tips;
      TextView tvMyAnswerTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswerTips == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_right_answer_tips;
      TextView tvRightAnswerTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswerTips == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      return new HomeItemWrongTopicBinding((ConstraintLayout) rootView, clItemLayout, tvMyAnswer,
          tvMyAnswerTips, tvRightAnswer, tvRightAnswerTips, tvTopic);
    }
    // For example, if tv_right_answer and tv_topic are both absent, the search stops at
    // tv_right_answer, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
