/*
 * Wraps the custom_notif layout so its five child views can be used as typed fields. inflate
 * builds the view tree and hands its root to bind. bind looks up each child by id and only then
 * calls the private constructor with the RelativeLayout root. A missing child makes bind throw, so
 * it never returns an object with a null field.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;

public final class CustomNotifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPowerNoti;

  @NonNull
  public final LinearLayout layCoverage;

  @NonNull
  public final ProgressBar progressBarConsumption;

  @NonNull
  public final TextView txtConsumptionTitle;

  @NonNull
  public final TextView txtGBConsumption;

  private CustomNotifBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPowerNoti,
      @NonNull LinearLayout layCoverage, @NonNull ProgressBar progressBarConsumption,
      @NonNull TextView txtConsumptionTitle, @NonNull TextView txtGBConsumption) {
    this.rootView = rootView;
    this.imgPowerNoti = imgPowerNoti;
    this.layCoverage = layCoverage;
    this.progressBarConsumption = progressBarConsumption;
    this.txtConsumptionTitle = txtConsumptionTitle;
    this.txtGBConsumption = txtGBConsumption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes get params of the parent's type.
    // With attachToRoot false, inflate returns the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.custom_notif, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block and skips the return, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.imgPowerNoti;
      ImageView imgPowerNoti = ViewBindings.findChildViewById(rootView, id);
      if (imgPowerNoti == null) {
        break missingId;
      }

      id = R.id.layCoverage;
      LinearLayout layCoverage = ViewBindings.findChildViewById(rootView, id);
      if (layCoverage == null) {
        break missingId;
      }

      id = R.id.progressBarConsumption;
      ProgressBar progressBarConsumption = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConsumption == null) {
        break missingId;
      }

      id = R.id.txtConsumptionTitle;
      TextView txtConsumptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtConsumptionTitle == null) {
        break missingId;
      }

      id = R.id.txtGBConsumption;
      TextView txtGBConsumption = ViewBindings.findChildViewById(rootView, id);
      if (txtGBConsumption == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new CustomNotifBinding((RelativeLayout) rootView, imgPowerNoti, layCoverage,
          progressBarConsumption, txtConsumptionTitle, txtGBConsumption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
