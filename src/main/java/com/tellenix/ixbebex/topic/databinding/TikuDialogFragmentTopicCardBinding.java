/*
 * Binds the tiku_dialog_fragment_topic_card layout, a ConstraintLayout root with ten required
 * child views: a Button, two nested layout containers, a MagicIndicator, five TextViews and a
 * ViewPager2. inflate loads the layout and passes its root to bind, which looks up the ten ids one
 * after another and stops at the first that is not found. A complete set goes to the private
 * constructor, which stores each view in a final field. An incomplete set produces a
 * NullPointerException with the missing id's resource name, so callers get either every view or
 * none.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellenix.ixbebex.topic.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TikuDialogFragmentTopicCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRestart;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView; bind finds it by id.
   */
  @NonNull
  public final ConstraintLayout clAnswerStatus;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvHasAnswer;

  @NonNull
  public final TextView tvHasAnswerRight;

  @NonNull
  public final TextView tvHasAnswerWrong;

  @NonNull
  public final TextView tvHasNoAnswer;

  @NonNull
  public final TextView tvTopicCard;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * Private, with the argument order matching the lookup order in bind, the only caller in this
   * class.
   */
  private TikuDialogFragmentTopicCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRestart, @NonNull ConstraintLayout clAnswerStatus,
      @NonNull LinearLayout llButton, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvHasAnswer, @NonNull TextView tvHasAnswerRight,
      @NonNull TextView tvHasAnswerWrong, @NonNull TextView tvHasNoAnswer,
      @NonNull TextView tvTopicCard, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.clAnswerStatus = clAnswerStatus;
    this.llButton = llButton;
    this.magicIndicator = magicIndicator;
    this.tvHasAnswer = tvHasAnswer;
    this.tvHasAnswerRight = tvHasAnswerRight;
    this.tvHasAnswerWrong = tvHasAnswerWrong;
    this.tvHasNoAnswer = tvHasNoAnswer;
    this.tvTopicCard = tvTopicCard;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuDialogFragmentTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuDialogFragmentTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If attachToParent is true the root is added to parent
    // afterwards, and either way bind gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.tiku_dialog_fragment_topic_card, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, before
      // any view lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuDialogFragmentTopicCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // With ten lookups, id holds the first failure. If tv_has_answer_wrong and view_page_2 are
    // both missing, the first six succeed, the seventh breaks, and the message names
    // tv_has_answer_wrong.
    missingId: {
      id = R.id.btn_restart;
      Button btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.cl_answer_status;
      ConstraintLayout clAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (clAnswerStatus == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_has_answer;
      TextView tvHasAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAnswer == null) {
        break missingId;
      }

      id = R.id.tv_has_answer_right;
      TextView tvHasAnswerRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAnswerRight == null) {
        break missingId;
      }

      id = R.id.tv_has_answer_wrong;
      TextView tvHasAnswerWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAnswerWrong == null) {
        break missingId;
      }

      id = R.id.tv_has_no_answer;
      TextView tvHasNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_topic_card;
      TextView tvTopicCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCard == null) {
        break missingId;
      }

      id = R.id.view_page_2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot's return type; another root type
      // ends in ClassCastException.
      return new TikuDialogFragmentTopicCardBinding((ConstraintLayout) rootView, btnRestart,
          clAnswerStatus, llButton, magicIndicator, tvHasAnswer, tvHasAnswerRight,
          tvHasAnswerWrong, tvHasNoAnswer, tvTopicCard, viewPage2);
    }
    // The message joins a fixed prefix with the resource name, for example a name ending in
    // id/tv_topic_card when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
