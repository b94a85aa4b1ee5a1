/*
 * Binds the views of the fragment_permited_data layout to typed, non-null fields: an accept
 * button, a guideline, four text views and a separator view. Callers either use inflate, which
 * creates the view tree and hands its root to bind, or call bind on a root that is already
 * inflated. bind looks up each child by id and then either returns a complete binding or throws
 * before any object is built.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.ButtonFont;
import com.veldato.coco.views.customViews.CustomTextView;

public final class FragmentPermitedDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFont btnAccept;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final CustomTextView txtDescriptionSummary;

  @NonNull
  public final CustomTextView txtDescriptionSummary4;

  @NonNull
  public final CustomTextView txtPolitica;

  @NonNull
  public final CustomTextView txtTerms;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentPermitedDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFont btnAccept, @NonNull Guideline guideline6,
      @NonNull CustomTextView txtDescriptionSummary,
      @NonNull CustomTextView txtDescriptionSummary4, @NonNull CustomTextView txtPolitica,
      @NonNull CustomTextView txtTerms, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.guideline6 = guideline6;
    this.txtDescriptionSummary = txtDescriptionSummary;
    this.txtDescriptionSummary4 = txtDescriptionSummary4;
    this.txtPolitica = txtPolitica;
    this.txtTerms = txtTerms;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermitedDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermitedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root rather than parent,
    // which is the view bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_permited_data, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermitedDataBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id = com.veldato.R.id.btnAccept;
    // The labelled block lets any failed lookup jump to the single throw after it, so reaching the
    // return inside means all seven views were found.
    missingId: {
      ButtonFont btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.txtDescriptionSummary;
      CustomTextView txtDescriptionSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionSummary == null) {
        break missingId;
      }

      id = R.id.txtDescriptionSummary4;
      CustomTextView txtDescriptionSummary4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionSummary4 == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtPolitica;
      CustomTextView txtPolitica = ViewBindings.findChildViewById(rootView, id);
      if (txtPolitica == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtTerms;
      CustomTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new FragmentPermitedDataBinding((ConstraintLayout) rootView, btnAccept, guideline6,
          txtDescriptionSummary, txtDescriptionSummary4, txtPolitica, txtTerms, viewSeparator);
    }
    // This line is reached only through a break, so id still holds the lookup that failed, and
    // getResourceName turns it into a readable name such as package:id/txtTerms.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
