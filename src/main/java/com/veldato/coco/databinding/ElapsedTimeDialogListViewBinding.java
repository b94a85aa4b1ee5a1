/*
 * Gives typed access to the two children of the elapsed_time_dialog_list_view layout, a ListView
 * and a CustomTextView under a LinearLayout root. inflate builds the tree and hands it to bind.
 * bind finds each child by id, throwing if one is absent, and only then calls the private
 * constructor.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

public final class ElapsedTimeDialogListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvTimes;

  @NonNull
  public final CustomTextView txtTitleDialog;

  private ElapsedTimeDialogListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvTimes, @NonNull CustomTextView txtTitleDialog) {
    this.rootView = rootView;
    this.lvTimes = lvTimes;
    this.txtTitleDialog = txtTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElapsedTimeDialogListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElapsedTimeDialogListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here. Attaching happens separately, so the inflated
    // root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.elapsed_time_dialog_list_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElapsedTimeDialogListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lvTimes;
      ListView lvTimes = ViewBindings.findChildViewById(rootView, id);
      if (lvTimes == null) {
        break missingId;
      }

      id = R.id.txtTitleDialog;
      CustomTextView txtTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new ElapsedTimeDialogListViewBinding((LinearLayout) rootView, lvTimes, txtTitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
