/*
 * Binds R.layout.fragment_operator_comparator to typed fields. inflate loads the layout, and bind
 * looks up twelve child views by id in a fixed order before calling the private constructor. The
 * root itself also fills the frameLayout field. The includeAppsComparator view is wrapped in
 * ComparatorListFragmentBinding, so its children are reached through that nested binding. The
 * first missing view stops bind with a NullPointerException naming that view's id, so a returned
 * instance has every field set.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

public final class FragmentOperatorComparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; bind assigns it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  /**
   * Nested binding of the included layout, built from the include root that bind finds.
   */
  @NonNull
  public final ComparatorListFragmentBinding includeAppsComparator;

  /**
   * bind's assignment casts the found view to TextRoundCornerProgressBar, so the view with this id
   * in the layout must be of that class.
   */
  @NonNull
  public final TextRoundCornerProgressBar progressBar4G;

  @NonNull
  public final CustomTextView txtByTech3;

  @NonNull
  public final CustomTextView txtOperadorActual;

  @NonNull
  public final CustomTextView txtOperadorActual2;

  @NonNull
  public final CustomTextView txtOperator;

  @NonNull
  public final CustomTextView txtQualitysignal4;

  @NonNull
  public final View viewSeparator2;

  private FragmentOperatorComparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ComparatorListFragmentBinding includeAppsComparator,
      @NonNull TextRoundCornerProgressBar progressBar4G, @NonNull CustomTextView txtByTech3,
      @NonNull CustomTextView txtOperadorActual, @NonNull CustomTextView txtOperadorActual2,
      @NonNull CustomTextView txtOperator, @NonNull CustomTextView txtQualitysignal4,
      @NonNull View viewSeparator2) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.includeAppsComparator = includeAppsComparator;
    this.progressBar4G = progressBar4G;
    this.txtByTech3 = txtByTech3;
    this.txtOperadorActual = txtOperadorActual;
    this.txtOperadorActual2 = txtOperadorActual2;
    this.txtOperator = txtOperator;
    this.txtQualitysignal4 = txtQualitysignal4;
    this.viewSeparator2 = viewSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperatorComparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperatorComparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_operator_comparator, parent, false);
    // With attachToParent set and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperatorComparatorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      // From here on, the first id not found ends the search; if guideline9 and txtOperator are
      // both missing, the error names guideline9.
      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.includeAppsComparator;
      View includeAppsComparator = ViewBindings.findChildViewById(rootView, id);
      if (includeAppsComparator == null) {
        break missingId;
      }
      // The include root is handed to the nested binding's bind; if that call throws, the lookups
      // below never run.
      ComparatorListFragmentBinding binding_includeAppsComparator = ComparatorListFragmentBinding.bind(includeAppsComparator);

      // This id comes from com.veldato.R while the others use the imported R. Each must match the
      // id this view has in the layout.
      id = com.veldato.R.id.progressBar4G;
      TextRoundCornerProgressBar progressBar4G = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4G == null) {
        break missingId;
      }

      id = R.id.txtByTech3;
      CustomTextView txtByTech3 = ViewBindings.findChildViewById(rootView, id);
      if (txtByTech3 == null) {
        break missingId;
      }

      id = R.id.txtOperadorActual;
      CustomTextView txtOperadorActual = ViewBindings.findChildViewById(rootView, id);
      if (txtOperadorActual == null) {
        break missingId;
      }

      id = R.id.txtOperadorActual2;
      CustomTextView txtOperadorActual2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOperadorActual2 == null) {
        break missingId;
      }

      id = R.id.txtOperator;
      CustomTextView txtOperator = ViewBindings.findChildViewById(rootView, id);
      if (txtOperator == null) {
        break missingId;
      }

      id = R.id.txtQualitysignal4;
      CustomTextView txtQualitysignal4 = ViewBindings.findChildViewById(rootView, id);
      if (txtQualitysignal4 == null) {
        break missingId;
      }

      id = R.id.viewSeparator2;
      // Typed as plain View, so a view of any class with this id is accepted.
      View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the first two arguments are the same view,
      // cast twice.
      return new FragmentOperatorComparatorBinding((ConstraintLayout) rootView, frameLayout,
          guideline8, guideline9, imageView7, imageView8, binding_includeAppsComparator,
          progressBar4G, txtByTech3, txtOperadorActual, txtOperadorActual2, txtOperator,
          txtQualitysignal4, viewSeparator2);
    }
    // Converts the id left by the break into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
