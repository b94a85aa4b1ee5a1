/*
 * Binds the item_excluded_app row: a check box, an app icon, name and package text views and a
 * plain view, under a ConstraintLayout root. inflate creates a row, and bind checks that all five
 * children exist before it builds the binding. Holders of an instance can therefore use every
 * field without null checks.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

public final class ItemExcludedAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chCheckApp;

  @NonNull
  public final ImageView itemAppIcon;

  @NonNull
  public final CustomTextView itemAppName;

  @NonNull
  public final CustomTextView itemAppPackage;

  @NonNull
  public final View view4;

  private ItemExcludedAppBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chCheckApp,
      @NonNull ImageView itemAppIcon, @NonNull CustomTextView itemAppName,
      @NonNull CustomTextView itemAppPackage, @NonNull View view4) {
    this.rootView = rootView;
    this.chCheckApp = chCheckApp;
    this.itemAppIcon = itemAppIcon;
    this.itemAppName = itemAppName;
    this.itemAppPackage = itemAppPackage;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcludedAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcludedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated row, not parent, is handed to bind; when
    // attachToParent is true the row is attached by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_excluded_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcludedAppBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id = R.id.ch_check_app;
    // Lookups run in field order and stop at the first missing view, so a row that lacks both the
    // icon and the name reports only itemAppIcon.
    missingId: {
      CheckBox chCheckApp = ViewBindings.findChildViewById(rootView, id);
      if (chCheckApp == null) {
        break missingId;
      }

      id = R.id.itemAppIcon;
      ImageView itemAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemAppIcon == null) {
        break missingId;
      }

      id = R.id.itemAppName;
      CustomTextView itemAppName = ViewBindings.findChildViewById(rootView, id);
      if (itemAppName == null) {
        break missingId;
      }

      id = R.id.itemAppPackage;
      CustomTextView itemAppPackage = ViewBindings.findChildViewById(rootView, id);
      if (itemAppPackage == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new ItemExcludedAppBinding((ConstraintLayout) rootView, chCheckApp, itemAppIcon,
          itemAppName, itemAppPackage, view4);
    }
    // Reached only through a break; id names the failing lookup, which getResourceName turns into
    // its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
