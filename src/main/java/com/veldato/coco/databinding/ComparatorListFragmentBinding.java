/*
 * Binds the comparator_list_fragment layout and resolves ten required children: containers, a
 * progress bar, a RecyclerView, two text views and two plain views. inflate detaches the root,
 * optionally adds it to a parent, and delegates to bind. bind walks the ids in a fixed order and
 * throws NullPointerException naming the first absent one. The root is cast to ConstraintLayout,
 * and the binding keeps no state besides the view references.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

/**
 * Each public field is final and set only after its lookup passed, so callers can use any of them
 * without null checks.
 */
public final class ComparatorListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final LinearLayout cvDetails;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rvDetailList;

  @NonNull
  public final CustomTextView tvInfoData;

  @NonNull
  public final CustomTextView tvNoData;

  /**
   * Plain View fields accept a view of any class with the matching id.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Private; bind is the only caller, so a partly resolved binding cannot exist.
   */
  private ComparatorListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull LinearLayout cvDetails,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView rvDetailList,
      @NonNull CustomTextView tvInfoData, @NonNull CustomTextView tvNoData, @NonNull View view5,
      @NonNull View view6) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.cvDetails = cvDetails;
    this.linearLayout3 = linearLayout3;
    this.llLoading = llLoading;
    this.progressLoading = progressLoading;
    this.rvDetailList = rvDetailList;
    this.tvInfoData = tvInfoData;
    this.tvNoData = tvNoData;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparatorListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comparator_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup exits this block with id set to the id that failed.
    missingId: {
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      // Ids in this file mix com.veldato.R and the app's R. Each lookup needs the id resource the
      // layout actually uses.
      id = com.veldato.R.id.cvDetails;
      LinearLayout cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = com.veldato.R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // The field name is camel case, but the lookup uses the underscored id resource that the
      // layout declares.
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = com.veldato.R.id.rvDetailList;
      // The view found is cast to RecyclerView on assignment; another class under this id throws
      // ClassCastException.
      RecyclerView rvDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailList == null) {
        break missingId;
      }

      id = R.id.tv_info_data;
      CustomTextView tvInfoData = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ComparatorListFragmentBinding((ConstraintLayout) rootView, constraintLayout8,
          cvDetails, linearLayout3, llLoading, progressLoading, rvDetailList, tvInfoData, tvNoData,
          view5, view6);
    }
    // If several views are absent, only the first in lookup order is named. For example, with both
    // llLoading and view6 missing, the message names llLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
