/*
 * Binds the component_header layout and exposes seven required children: an app bar, a toolbar, a
 * back-arrow image, two containers and two titles. Both inflate overloads create the root without
 * attaching it, add it to the parent on request, and then call bind. bind resolves the ids in
 * order and throws on the first view it cannot find. The root is held as a ConstraintLayout.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

/**
 * Every field is final and is non-null once built, because the constructor runs only after all
 * seven lookups succeed.
 */
public final class ComponentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout activityMainAppbarlayout;

  /**
   * Declared as the androidx.appcompat Toolbar, so the view under this id must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar activityMainToolbar;

  @NonNull
  public final ImageView imgBackArrow;

  @NonNull
  public final LinearLayout mainActivityContentId;

  @NonNull
  public final LinearLayout mainActivityContentIdB;

  @NonNull
  public final CustomTextView mainTitle;

  @NonNull
  public final CustomTextView mainTitle2;

  /**
   * Private; instances come only from bind.
   */
  private ComponentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout activityMainAppbarlayout, @NonNull Toolbar activityMainToolbar,
      @NonNull ImageView imgBackArrow, @NonNull LinearLayout mainActivityContentId,
      @NonNull LinearLayout mainActivityContentIdB, @NonNull CustomTextView mainTitle,
      @NonNull CustomTextView mainTitle2) {
    this.rootView = rootView;
    this.activityMainAppbarlayout = activityMainAppbarlayout;
    this.activityMainToolbar = activityMainToolbar;
    this.imgBackArrow = imgBackArrow;
    this.mainActivityContentId = mainActivityContentId;
    this.mainActivityContentIdB = mainActivityContentIdB;
    this.mainTitle = mainTitle;
    this.mainTitle2 = mainTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out here with id set to that view's id; the exception below uses it.
    missingId: {
      id = R.id.activity_main_appbarlayout;
      AppBarLayout activityMainAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAppbarlayout == null) {
        break missingId;
      }

      // Taken from com.veldato.R, not the app's R. The layout must reference this same id
      // resource.
      id = com.veldato.R.id.activity_main_toolbar;
      Toolbar activityMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainToolbar == null) {
        break missingId;
      }

      id = com.veldato.R.id.imgBackArrow;
      ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      // This and the next lookup use the app's R again, with underscored id names.
      id = R.id.main_activity_content_id;
      LinearLayout mainActivityContentId = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityContentId == null) {
        break missingId;
      }

      id = R.id.main_activity_content_id_b;
      LinearLayout mainActivityContentIdB = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityContentIdB == null) {
        break missingId;
      }

      id = com.veldato.R.id.mainTitle;
      CustomTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = com.veldato.R.id.mainTitle2;
      CustomTextView mainTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle2 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new ComponentHeaderBinding((ConstraintLayout) rootView, activityMainAppbarlayout,
          activityMainToolbar, imgBackArrow, mainActivityContentId, mainActivityContentIdB,
          mainTitle, mainTitle2);
    }
    // For example, if mainTitle is absent, id is com.veldato.R.id.mainTitle, the message names
    // that resource, and mainTitle2 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
