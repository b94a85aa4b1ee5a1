/*
 * Holds the views of the feedback_app layout: two ButtonFont and two CustomTextView children under
 * a ConstraintLayout root. inflate creates the tree and forwards its root to bind. bind resolves
 * each child by id in field order and builds the object only once all four are found. Any absent
 * view ends in a NullPointerException that names its resource, so a returned binding never has a
 * null field.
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

public final class FeedbackAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFont btnAccept;

  @NonNull
  public final ButtonFont btnNegative;

  @NonNull
  public final CustomTextView txtDescription;

  @NonNull
  public final CustomTextView txtTitle;

  private FeedbackAppBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonFont btnAccept,
      @NonNull ButtonFont btnNegative, @NonNull CustomTextView txtDescription,
      @NonNull CustomTextView txtTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnNegative = btnNegative;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; a parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.feedback_app, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block lands on the error path with id set to the lookup that failed. If
    // btnNegative is missing, for instance, id is R.id.btnNegative when the message is built.
    missingId: {
      // btnAccept's id comes from com.veldato.R while the other ids come from com.veldato.coco.R.
      // The layout must use the com.veldato id value for this view to be found.
      id = com.veldato.R.id.btnAccept;
      ButtonFont btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      ButtonFont btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      CustomTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CustomTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FeedbackAppBinding((ConstraintLayout) rootView, btnAccept, btnNegative,
          txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
