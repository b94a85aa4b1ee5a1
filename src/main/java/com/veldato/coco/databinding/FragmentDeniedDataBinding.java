/*
 * Binds the layout R.layout.fragment_denied_data to typed fields. inflate creates the root view,
 * and bind then finds nine child views by id before building the binding through the private
 * constructor. The lookups run in a fixed order and stop at the first view not found, which is
 * reported by resource name in a thrown NullPointerException. A returned binding therefore has
 * every field set.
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

public final class FragmentDeniedDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are typed ButtonFont, so bind's assignment fails with ClassCastException if the
   * view with this id is of another class.
   */
  @NonNull
  public final ButtonFont btnAccept;

  @NonNull
  public final ButtonFont btnNoPermitir;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final CustomTextView txtDescriptionNeccesary;

  @NonNull
  public final CustomTextView txtDescriptionSummary;

  @NonNull
  public final CustomTextView txtDescriptionSummary5;

  @NonNull
  public final CustomTextView txtPolitica;

  @NonNull
  public final CustomTextView txtTerms;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind, after all nine views were found.
   */
  private FragmentDeniedDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFont btnAccept, @NonNull ButtonFont btnNoPermitir,
      @NonNull Guideline guideline6, @NonNull CustomTextView txtDescriptionNeccesary,
      @NonNull CustomTextView txtDescriptionSummary,
      @NonNull CustomTextView txtDescriptionSummary5, @NonNull CustomTextView txtPolitica,
      @NonNull CustomTextView txtTerms, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnNoPermitir = btnNoPermitir;
    this.guideline6 = guideline6;
    this.txtDescriptionNeccesary = txtDescriptionNeccesary;
    this.txtDescriptionSummary = txtDescriptionSummary;
    this.txtDescriptionSummary5 = txtDescriptionSummary5;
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
  public static FragmentDeniedDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeniedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params from it; attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.fragment_denied_data, parent, false);
    // With attachToParent set and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeniedDataBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Lookups run in the order written, so the first missing view in that order is the one
    // reported; with btnAccept and txtTerms both missing, btnAccept is named.
    missingId: {
      // Several ids here come from com.veldato.R instead of the imported R. Each must match the id
      // used in this layout.
      id = com.veldato.R.id.btnAccept;
      ButtonFont btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = com.veldato.R.id.btnNoPermitir;
      ButtonFont btnNoPermitir = ViewBindings.findChildViewById(rootView, id);
      if (btnNoPermitir == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.txtDescriptionNeccesary;
      CustomTextView txtDescriptionNeccesary = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionNeccesary == null) {
        break missingId;
      }

      id = R.id.txtDescriptionSummary;
      CustomTextView txtDescriptionSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionSummary == null) {
        break missingId;
      }

      id = R.id.txtDescriptionSummary5;
      CustomTextView txtDescriptionSummary5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionSummary5 == null) {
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

      // The root is cast only here, after all lookups, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new FragmentDeniedDataBinding((ConstraintLayout) rootView, btnAccept, btnNoPermitir,
          guideline6, txtDescriptionNeccesary, txtDescriptionSummary, txtDescriptionSummary5,
          txtPolitica, txtTerms, viewSeparator);
    }
    // getResourceName maps the failing id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
