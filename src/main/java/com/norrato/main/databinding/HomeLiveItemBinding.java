package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;

import com.norrato.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import viewbinding.b_2;
import viewbinding.c_2;

/**
 * Holds the views of R.layout.home_live_item. Only bind creates it, after all six child lookups
 * returned non-null.
 */
public final class HomeLiveItemBinding implements b_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final QMUIRoundButton btnInto;

  @l0_2
  public final ConstraintLayout clLiveLayout;

  @l0_2
  public final ImageView iv;

  @l0_2
  public final TextView tvDuration;

  @l0_2
  public final TextView tvLiveStartTime;

  @l0_2
  public final TextView tvTeacherName;

  @l0_2
  public final TextView tvTitle;

  private HomeLiveItemBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 QMUIRoundButton btnInto, @l0_2 ConstraintLayout clLiveLayout,
      @l0_2 ImageView iv, @l0_2 TextView tvDuration, @l0_2 TextView tvLiveStartTime,
      @l0_2 TextView tvTeacherName, @l0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.btnInto = btnInto;
    this.clLiveLayout = clLiveLayout;
    this.iv = iv;
    this.tvDuration = tvDuration;
    this.tvLiveStartTime = tvLiveStartTime;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static HomeLiveItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static HomeLiveItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView does the attaching, and attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.home_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static HomeLiveItemBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Lookups run in alphabetical id order (btn_into, iv, tv_duration, tv_live_start_time,
    // tv_teacher_name, tv_title). With several views missing, that order decides which id the
    // error names.
    missingId: {
      id = R.id.btn_into;
      QMUIRoundButton btnInto = (QMUIRoundButton) c_2.a(rootView, id);
      if (btnInto == null) {
        break missingId;
      }

      // clLiveLayout is the root itself. It needs no lookup, so it can never be the missing view,
      // but a root of another type throws ClassCastException here.
      ConstraintLayout clLiveLayout = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = (ImageView) c_2.a(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) c_2.a(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_start_time;
      TextView tvLiveStartTime = (TextView) c_2.a(rootView, id);
      if (tvLiveStartTime == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = (TextView) c_2.a(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeLiveItemBinding((ConstraintLayout) rootView, btnInto, clLiveLayout, iv,
          tvDuration, tvLiveStartTime, tvTeacherName, tvTitle);
    }
    // The name has the form package:type/entry, so a missing tvTitle gives a message ending in
    // ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
