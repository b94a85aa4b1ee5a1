/*
 * Holds typed references to one row of the app-usage list: an icon, three CustomTextViews and a
 * plain View under a ConstraintLayout root. Each inflate call makes a fresh view tree and a new
 * binding for it, while bind wraps a tree that already exists. In both cases all five children
 * must be found or bind throws.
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
import com.veldato.coco.views.customViews.CustomTextView;

public final class AppUsageItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAppIcon;

  @NonNull
  public final CustomTextView itemAppName;

  @NonNull
  public final CustomTextView itemAppPackage;

  @NonNull
  public final CustomTextView itemUsage;

  @NonNull
  public final View view4;

  private AppUsageItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAppIcon, @NonNull CustomTextView itemAppName,
      @NonNull CustomTextView itemAppPackage, @NonNull CustomTextView itemUsage,
      @NonNull View view4) {
    this.rootView = rootView;
    this.itemAppIcon = itemAppIcon;
    this.itemAppName = itemAppName;
    this.itemAppPackage = itemAppPackage;
    this.itemUsage = itemUsage;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUsageItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, no-parent inflation; a row built this way carries no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUsageItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, even though attaching is
    // left to the addView call that follows.
    View root = inflater.inflate(R.layout.app_usage_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUsageItemRowBinding bind(@NonNull View rootView) {
    // A view that is not found leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      // Lookups go top to bottom and the first failure wins: with only itemUsage absent, the first
      // three succeed, id is left as R.id.itemUsage, and that is the name in the exception.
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

      id = R.id.itemUsage;
      CustomTextView itemUsage = ViewBindings.findChildViewById(rootView, id);
      if (itemUsage == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new AppUsageItemRowBinding((ConstraintLayout) rootView, itemAppIcon, itemAppName,
          itemAppPackage, itemUsage, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
