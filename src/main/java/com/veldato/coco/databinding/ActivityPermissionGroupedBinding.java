/*
 * Gives typed access to the views of the grouped-permission layout. inflate creates the layout and
 * hands it to bind. bind looks up each required child by id and either builds the binding or
 * throws a NullPointerException naming the missing id.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.ButtonFont;

/**
 * Holds the views of R.layout.activity_permission_grouped. The field is set once in the constructor
 * and is never null after bind() succeeds.
 */
public final class ActivityPermissionGroupedBinding implements ViewBinding {
  /**
   * The root view that the layout produced, returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFont btnAcceptPermissions;

  /**
   * Private, so instances come only from bind(), which has already checked that the button exists.
   */
  private ActivityPermissionGroupedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFont btnAcceptPermissions) {
    this.rootView = rootView;
    this.btnAcceptPermissions = btnAcceptPermissions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated layout gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityPermissionGroupedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionGroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is done separately below so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_permission_grouped, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionGroupedBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the message can name the view that was
    // missing.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.btnAcceptPermissions;
      ButtonFont btnAcceptPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptPermissions == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other view throws
      // ClassCastException.
      return new ActivityPermissionGroupedBinding((ConstraintLayout) rootView,
          btnAcceptPermissions);
    }
    // getResourceName returns the full "package:type/entry" name, so the message identifies the
    // exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
