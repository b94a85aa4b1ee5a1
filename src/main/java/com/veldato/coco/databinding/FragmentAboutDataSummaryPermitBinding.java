/*
 * Binds the fragment_about_data_summary_permit layout, whose twelve named children are two
 * ButtonFont, a nested ConstraintLayout, an ImageView, a NestedScrollView and seven CustomTextView
 * instances. inflate creates the tree and passes the root to bind. bind resolves each child by id
 * and, only when every lookup succeeds, hands them with the ConstraintLayout root to the private
 * constructor. An absent child ends in a NullPointerException naming the resource, so no instance
 * is built with a null field. The fields are final and public, so after binding callers reach the
 * views directly without repeating any search.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.ButtonFont;
import com.veldato.coco.views.customViews.CustomTextView;

public final class FragmentAboutDataSummaryPermitBinding implements ViewBinding {
  /**
   * The layout's top-level view, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFont btnNoPermitir;

  @NonNull
  public final ButtonFont btnPermitir;

  /**
   * This ConstraintLayout is separate from rootView: both have the same type, but this field
   * refers to a child found by id, not to the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final CustomTextView txtDescriptionSummary;

  @NonNull
  public final CustomTextView txtDescriptionSummary2;

  @NonNull
  public final CustomTextView txtDescriptionSummary3;

  @NonNull
  public final CustomTextView txtDescriptionSummary6;

  @NonNull
  public final CustomTextView txtPolitica;

  @NonNull
  public final CustomTextView txtTerms;

  @NonNull
  public final CustomTextView txtTitle;

  private FragmentAboutDataSummaryPermitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFont btnNoPermitir, @NonNull ButtonFont btnPermitir,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ImageView imageView5,
      @NonNull NestedScrollView nestedScrollView2, @NonNull CustomTextView txtDescriptionSummary,
      @NonNull CustomTextView txtDescriptionSummary2,
      @NonNull CustomTextView txtDescriptionSummary3,
      @NonNull CustomTextView txtDescriptionSummary6, @NonNull CustomTextView txtPolitica,
      @NonNull CustomTextView txtTerms, @NonNull CustomTextView txtTitle) {
    this.rootView = rootView;
    this.btnNoPermitir = btnNoPermitir;
    this.btnPermitir = btnPermitir;
    this.constraintLayout13 = constraintLayout13;
    this.imageView5 = imageView5;
    this.nestedScrollView2 = nestedScrollView2;
    this.txtDescriptionSummary = txtDescriptionSummary;
    this.txtDescriptionSummary2 = txtDescriptionSummary2;
    this.txtDescriptionSummary3 = txtDescriptionSummary3;
    this.txtDescriptionSummary6 = txtDescriptionSummary6;
    this.txtPolitica = txtPolitica;
    this.txtTerms = txtTerms;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; when inflate left it detached, this is the
    // view a caller places in the hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentAboutDataSummaryPermitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutDataSummaryPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Because attachToRoot is false, the returned
    // view is the layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.fragment_about_data_summary_permit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null; otherwise the
      // root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutDataSummaryPermitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in field order, and the first one that returns null ends the block.
    // For example, if only txtTerms is missing, all earlier lookups succeed and id holds
    // R.id.txtTerms from com.veldato.R when the exception is built.
    missingId: {
      // This id, and those of btnPermitir, txtPolitica and txtTerms, come from com.veldato.R
      // rather than com.veldato.coco.R. The layout must carry those id values for the views to be
      // found.
      id = com.veldato.R.id.btnNoPermitir;
      ButtonFont btnNoPermitir = ViewBindings.findChildViewById(rootView, id);
      if (btnNoPermitir == null) {
        break missingId;
      }

      id = com.veldato.R.id.btnPermitir;
      ButtonFont btnPermitir = ViewBindings.findChildViewById(rootView, id);
      if (btnPermitir == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      // The lookup matches only the id and the assignment narrows the result to this type, so a
      // view of another class carrying this id fails with ClassCastException rather than returning
      // null.
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.txtDescriptionSummary;
      CustomTextView txtDescriptionSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionSummary == null) {
        break missingId;
      }

      id = R.id.txtDescriptionSummary2;
      CustomTextView txtDescriptionSummary2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionSummary2 == null) {
        break missingId;
      }

      id = R.id.txtDescriptionSummary3;
      CustomTextView txtDescriptionSummary3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionSummary3 == null) {
        break missingId;
      }

      id = R.id.txtDescriptionSummary6;
      CustomTextView txtDescriptionSummary6 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionSummary6 == null) {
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

      id = R.id.txtTitle;
      CustomTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups pass; the cast of rootView throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new FragmentAboutDataSummaryPermitBinding((ConstraintLayout) rootView, btnNoPermitir,
          btnPermitir, constraintLayout13, imageView5, nestedScrollView2, txtDescriptionSummary,
          txtDescriptionSummary2, txtDescriptionSummary3, txtDescriptionSummary6, txtPolitica,
          txtTerms, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that failed. An id unknown to these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
