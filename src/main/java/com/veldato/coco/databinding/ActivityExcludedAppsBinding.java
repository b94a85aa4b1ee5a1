/*
 * Turns the excluded-apps layout into typed references to its four required child views. The
 * inflate methods inflate the layout and then pass its root to bind, which looks up each view in
 * turn and builds the binding only when all four are found. If any is absent, bind throws instead
 * of returning a partial binding. The root must be a LinearLayout, because bind casts it to one.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.ButtonFont;
import com.veldato.coco.views.customViews.CustomTextView;

/**
 * Holds the views of R.layout.activity_excluded_apps. Every field is set once in the constructor
 * and is never null after bind() succeeds. The header views of the included component_header are
 * looked up by the activity itself.
 */
public final class ActivityExcludedAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonFont btnAcceptExcludedApps;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvAppList;

  @NonNull
  public final CustomTextView tvNoData;

  private ActivityExcludedAppsBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonFont btnAcceptExcludedApps, @NonNull LinearLayout llLoading,
      @NonNull RecyclerView rvAppList, @NonNull CustomTextView tvNoData) {
    this.rootView = rootView;
    this.btnAcceptExcludedApps = btnAcceptExcludedApps;
    this.llLoading = llLoading;
    this.rvAppList = rvAppList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcludedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcludedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, which is
    // what bind needs. Attaching is done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_excluded_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcludedAppsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break leaves this block early and skips the constructor, with id still holding the id
    // of the lookup that failed, so the code after the block can name it.
    missingId: {
      id = R.id.btnAcceptExcludedApps;
      ButtonFont btnAcceptExcludedApps = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptExcludedApps == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rvAppList;
      RecyclerView rvAppList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppList == null) {
        break missingId;
      }

      // The snake-case id tv_no_data maps to the camelCase field tvNoData.
      id = R.id.tv_no_data;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivityExcludedAppsBinding((LinearLayout) rootView, btnAcceptExcludedApps,
          llLoading, rvAppList, tvNoData);
    }
    // For example, when llLoading is absent, id equals R.id.llLoading and the message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
