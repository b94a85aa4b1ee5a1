/*
 * Binds the info_location_permission layout: a settings button, a close icon, two summary text
 * views and a plain view, all of them required. It can stand alone through inflate.
 * MainCoverageFragmentBinding also calls its bind on an included sub-layout, so a missing child
 * here throws from this method during that outer bind.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.ButtonFont;
import com.veldato.coco.views.customViews.CustomTextView;

public final class InfoLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFont btnGoToSettings;

  @NonNull
  public final ImageView imgCloseLocationInfo;

  @NonNull
  public final CustomTextView txtSummary;

  @NonNull
  public final CustomTextView txtSummary1;

  @NonNull
  public final View view10;

  /**
   * Only bind calls this, after it has checked each view; the fields are final, so a binding never
   * changes which views it points to.
   */
  private InfoLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFont btnGoToSettings, @NonNull ImageView imgCloseLocationInfo,
      @NonNull CustomTextView txtSummary, @NonNull CustomTextView txtSummary1,
      @NonNull View view10) {
    this.rootView = rootView;
    this.btnGoToSettings = btnGoToSettings;
    this.imgCloseLocationInfo = imgCloseLocationInfo;
    this.txtSummary = txtSummary;
    this.txtSummary1 = txtSummary1;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout's own view; the manual addView below
    // attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.info_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoLocationPermissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id = R.id.btnGoToSettings;
    // The five lookups run in field order, and the first null breaks out, so later ids are not
    // checked and only the first missing one is reported.
    missingId: {
      ButtonFont btnGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSettings == null) {
        break missingId;
      }

      id = R.id.imgCloseLocationInfo;
      ImageView imgCloseLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseLocationInfo == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      CustomTextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txtSummary1;
      CustomTextView txtSummary1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary1 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, including when it is passed in from an
      // including layout.
      return new InfoLocationPermissionBinding((ConstraintLayout) rootView, btnGoToSettings,
          imgCloseLocationInfo, txtSummary, txtSummary1, view10);
    }
    // id here is the lookup that failed, resolved to its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
