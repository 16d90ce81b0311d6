/*
 * Binds the tiku_topic_cell_topic_info layout, rooted at a LinearLayout, to fifteen typed child
 * fields. The inflate overloads lead into bind, which finds each child by ID in field order.
 * Binding stops at the first absent child with a NullPointerException naming it. One field,
 * llDown, is not looked up: it is the root view itself, so getRoot() and llDown return the same
 * object.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for layout file {@code tiku_topic_cell_topic_info}.
 * Use the static {@link #inflate} method to create a new instance of binding for this layout, {@link #bind} to bind
 * an existing view to this binding, or {@link #getRoot()} to get the root view of this layout.
 */
public final class TikuTopicCellTopicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id._tv_nandu; the field name and the ID differ in form, so search for the ID when
   * tracing this view in the layout.
   */
  @NonNull
  public final TextView TvNandu;

  @NonNull
  public final TextView analyse;

  /**
   * A plain TextView here, unlike the PressAlphaTextView bound from the same ID name in the cell
   * fragment binding; each binding casts the view to its own layout's type.
   */
  @NonNull
  public final TextView btnFeedbackError;

  @NonNull
  public final ImageView ivAnswerStatus;

  @NonNull
  public final RelativeLayout llAnswer;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final TextView tvAddnote;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvMyNote;

  @NonNull
  public final TextView tvTrueAnswer;

  /**
   * Declared ImageView; bind casts the view found at tv_voice_parsing to ImageView, so the layout
   * must use that class there.
   */
  @NonNull
  public final ImageView tvVoiceParsing;

  @NonNull
  public final TextView tvWrongRate;

  /**
   * Called only from bind once all lookups are done; rootView and llDown arrive as the same view.
   */
  private TikuTopicCellTopicInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView TvNandu,
      @NonNull TextView analyse, @NonNull TextView btnFeedbackError,
      @NonNull ImageView ivAnswerStatus, @NonNull RelativeLayout llAnswer,
      @NonNull LinearLayout llDown, @NonNull AppCompatRatingBar ratingbar,
      @NonNull TextView tvAddnote, @NonNull TextView tvAnalysis, @NonNull TextView tvCollectCount,
      @NonNull TextView tvMyAnswer, @NonNull TextView tvMyNote, @NonNull TextView tvTrueAnswer,
      @NonNull ImageView tvVoiceParsing, @NonNull TextView tvWrongRate) {
    this.rootView = rootView;
    this.TvNandu = TvNandu;
    this.analyse = analyse;
    this.btnFeedbackError = btnFeedbackError;
    this.ivAnswerStatus = ivAnswerStatus;
    this.llAnswer = llAnswer;
    this.llDown = llDown;
    this.ratingbar = ratingbar;
    this.tvAddnote = tvAddnote;
    this.tvAnalysis = tvAnalysis;
    this.tvCollectCount = tvCollectCount;
    this.tvMyAnswer = tvMyAnswer;
    this.tvMyNote = tvMyNote;
    this.tvTrueAnswer = tvTrueAnswer;
    this.tvVoiceParsing = tvVoiceParsing;
    this.tvWrongRate = tvWrongRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuTopicCellTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with no attach; the caller must add the root to a hierarchy itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuTopicCellTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps root as the layout's own LinearLayout, which
    // bind casts; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.tiku_topic_cell_topic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuTopicCellTopicInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that the failure path after the labeled block can
    // report it.
    int id;
    missingId: {
      id = R.id._tv_nandu;
      TextView TvNandu = ViewBindings.findChildViewById(rootView, id);
      if (TvNandu == null) {
        break missingId;
      }

      id = R.id.analyse;
      TextView analyse = ViewBindings.findChildViewById(rootView, id);
      if (analyse == null) {
        break missingId;
      }

      id = R.id.btn_feedback_error;
      TextView btnFeedbackError = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackError == null) {
        break missingId;
      }

      id = R.id.iv_answer_status;
      ImageView ivAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerStatus == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      RelativeLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      // The root view itself is ll_down.
      LinearLayout llDown = (LinearLayout) rootView;

      // The llDown cast just before this runs after the first five lookups; a root that is not a
      // LinearLayout fails there with ClassCastException, and this and all later lookups never
      // run.
      id = R.id.ratingbar;
      AppCompatRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tv_addnote;
      TextView tvAddnote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddnote == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_note;
      TextView tvMyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNote == null) {
        break missingId;
      }

      id = R.id.tv_true_answer;
      TextView tvTrueAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueAnswer == null) {
        break missingId;
      }

      id = R.id.tv_voice_parsing;
      ImageView tvVoiceParsing = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceParsing == null) {
        break missingId;
      }

      id = R.id.tv_wrong_rate;
      TextView tvWrongRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongRate == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, the same cast that produced llDown.
      return new TikuTopicCellTopicInfoBinding((LinearLayout) rootView, TvNandu, analyse,
          btnFeedbackError, ivAnswerStatus, llAnswer, llDown, ratingbar, tvAddnote, tvAnalysis,
          tvCollectCount, tvMyAnswer, tvMyNote, tvTrueAnswer, tvVoiceParsing, tvWrongRate);
    }
    // Example: with every view present except tv_my_note, the block breaks with id equal to
    // R.id.tv_my_note, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
