/*
 * Binds one comparator_item_row layout: an icon, two text views, a progress bar and a fifth view.
 * inflate creates the root detached, optionally adds it to a parent, and hands it to bind. bind
 * resolves the five ids in order and throws on the first absent one.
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

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

/**
 * Holds the five views with a ConstraintLayout root; every field is non-null once built.
 */
public final class ComparatorItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemOperatorIcon;

  @NonNull
  public final CustomTextView itemOperatorName;

  @NonNull
  public final CustomTextView itemPercent;

  @NonNull
  public final TextRoundCornerProgressBar progressBar;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View view4;

  private ComparatorItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemOperatorIcon, @NonNull CustomTextView itemOperatorName,
      @NonNull CustomTextView itemPercent, @NonNull TextRoundCornerProgressBar progressBar,
      @NonNull View view4) {
    this.rootView = rootView;
    this.itemOperatorIcon = itemOperatorIcon;
    this.itemOperatorName = itemOperatorName;
    this.itemPercent = itemPercent;
    this.progressBar = progressBar;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparatorItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comparator_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any lookup that returns null jumps past the return to the exception, carrying the id that
    // failed.
    missingId: {
      id = R.id.itemOperatorIcon;
      ImageView itemOperatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemOperatorIcon == null) {
        break missingId;
      }

      id = R.id.itemOperatorName;
      CustomTextView itemOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (itemOperatorName == null) {
        break missingId;
      }

      id = R.id.itemPercent;
      CustomTextView itemPercent = ViewBindings.findChildViewById(rootView, id);
      if (itemPercent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The assignment casts the found view to TextRoundCornerProgressBar; a view of another class
      // under this id throws ClassCastException.
      TextRoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ComparatorItemRowBinding((ConstraintLayout) rootView, itemOperatorIcon,
          itemOperatorName, itemPercent, progressBar, view4);
    }
    // Runs only after a break. For example, if itemPercent is absent, id is R.id.itemPercent, and
    // progressBar and view4 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
