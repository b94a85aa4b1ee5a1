/*
 * Binds the views of the permission_dialog layout. inflate builds the layout and hands its root to
 * bind, which looks up the button, header and description views by id and keeps them in final
 * fields next to the root. bind either returns a binding with all three children set or throws, so
 * no child field of a returned binding is null.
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
import com.veldato.coco.views.customViews.CustomTextView;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFont btnAcceptPermissions;

  @NonNull
  public final CustomTextView headerTitle;

  @NonNull
  public final CustomTextView txtPermissionDesc;

  private PermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFont btnAcceptPermissions, @NonNull CustomTextView headerTitle,
      @NonNull CustomTextView txtPermissionDesc) {
    this.rootView = rootView;
    this.btnAcceptPermissions = btnAcceptPermissions;
    this.headerTitle = headerTitle;
    this.txtPermissionDesc = txtPermissionDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, so the root's layout_
    // attributes from XML are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params get built for it. Attaching is done separately
    // below, so bind receives the layout's own root and not the parent, which inflate would return
    // if attachToRoot were true.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so only the first missing view is named. This id comes from
      // com.veldato.R, not this package's R.
      id = com.veldato.R.id.btnAcceptPermissions;
      ButtonFont btnAcceptPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptPermissions == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      CustomTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.txtPermissionDesc;
      CustomTextView txtPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given a view from another layout.
      return new PermissionDialogBinding((ConstraintLayout) rootView, btnAcceptPermissions,
          headerTitle, txtPermissionDesc);
    }
    // Reached only through a break. getResourceName turns id into the package:type/entry form, and
    // it throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
