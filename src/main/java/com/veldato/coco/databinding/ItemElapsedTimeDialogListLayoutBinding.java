/*
 * Binds one row layout, item_elapsed_time_dialog_list_layout, which holds a single required text
 * view under a LinearLayout root; inflate creates the row, and bind checks and wraps it.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

public final class ItemElapsedTimeDialogListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView txtTimeItem;

  private ItemElapsedTimeDialogListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView txtTimeItem) {
    this.rootView = rootView;
    this.txtTimeItem = txtTimeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElapsedTimeDialogListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElapsedTimeDialogListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself, so bind sees the right root;
    // parent only provides layout parameters unless attachToParent asks for addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_elapsed_time_dialog_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElapsedTimeDialogListLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.txtTimeItem;
    missingId: {
      CustomTextView txtTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the ConstraintLayout roots of the other
      // bindings, or the cast throws.
      return new ItemElapsedTimeDialogListLayoutBinding((LinearLayout) rootView, txtTimeItem);
    }
    // Reached only when txtTimeItem is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
