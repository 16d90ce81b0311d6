/*
 * Binds the tiku_item_high_frequency card layout. inflate creates the CardView root, attaches it
 * only when asked, and bind fetches four TextViews beneath it in this order: picture_tips,
 * question_stem, tv_answer and tv_right_answer. The holder exposes the card twice, through getRoot
 * and through the public root field, and both refer to the same object.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TikuItemHighFrequencyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView pictureTips;

  @NonNull
  public final TextView questionStem;

  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvRightAnswer;

  private TikuItemHighFrequencyBinding(@NonNull CardView rootView, @NonNull TextView pictureTips,
      @NonNull TextView questionStem, @NonNull CardView root, @NonNull TextView tvAnswer,
      @NonNull TextView tvRightAnswer) {
    this.rootView = rootView;
    this.pictureTips = pictureTips;
    this.questionStem = questionStem;
    this.root = root;
    this.tvAnswer = tvAnswer;
    this.tvRightAnswer = tvRightAnswer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuItemHighFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuItemHighFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the card layout params suited to the parent, while
    // the flag alone decides whether it is added.
    View root = inflater.inflate(R.layout.tiku_item_high_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuItemHighFrequencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.picture_tips;
      TextView pictureTips = ViewBindings.findChildViewById(rootView, id);
      if (pictureTips == null) {
        break missingId;
      }

      id = R.id.question_stem;
      TextView questionStem = ViewBindings.findChildViewById(rootView, id);
      if (questionStem == null) {
        break missingId;
      }

      // The root field is the card itself, not a looked-up child. Because the cast sits between
      // the lookups, a non-CardView root fails with ClassCastException only after picture_tips and
      // question_stem were found.
      CardView root = (CardView) rootView;

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      return new TikuItemHighFrequencyBinding((CardView) rootView, pictureTips, questionStem, root,
          tvAnswer, tvRightAnswer);
    }
    // For example, a layout lacking only tv_right_answer reaches here with id set to
    // R.id.tv_right_answer. getResourceName then yields a name in the form
    // package:id/tv_right_answer, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
