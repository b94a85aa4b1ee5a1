/*
 * Binds the app-consumption list layout: it finds eighteen required children of a ConstraintLayout
 * root and stores each in a public final field. They are seven nested layouts, two images, a
 * ProgressBar, a RecyclerView, four CustomTextViews and three plain Views. Inflation goes through
 * inflate, which always ends in bind, and bind checks the children in a fixed order and throws on
 * the first one it cannot find. Fields are set only in the private constructor, so a binding
 * either holds every view or is never created.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class AppConsumptionListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  /**
   * Typed as LinearLayout, so the layout's element with this id must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout cvDetails;

  @NonNull
  public final ImageView imgCompare;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final LinearLayout linearLayout;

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

  @NonNull
  public final CustomTextView txtByMobile;

  @NonNull
  public final CustomTextView txtConsuptionAppsTitle;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup; the same
   * holds for view5 and view6.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Only bind in this class calls this, after every argument has been found.
   */
  private AppConsumptionListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout8, @NonNull LinearLayout cvDetails,
      @NonNull ImageView imgCompare, @NonNull ImageView imgLocation,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llLoading, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView rvDetailList, @NonNull CustomTextView tvInfoData,
      @NonNull CustomTextView tvNoData, @NonNull CustomTextView txtByMobile,
      @NonNull CustomTextView txtConsuptionAppsTitle, @NonNull View view, @NonNull View view5,
      @NonNull View view6) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout8 = constraintLayout8;
    this.cvDetails = cvDetails;
    this.imgCompare = imgCompare;
    this.imgLocation = imgLocation;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.llLoading = llLoading;
    this.progressLoading = progressLoading;
    this.rvDetailList = rvDetailList;
    this.tvInfoData = tvInfoData;
    this.tvNoData = tvNoData;
    this.txtByMobile = txtByMobile;
    this.txtConsuptionAppsTitle = txtConsuptionAppsTitle;
    this.view = view;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppConsumptionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppConsumptionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params during inflation; attaching is a separate
    // addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_consumption_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppConsumptionListFragmentBinding bind(@NonNull View rootView) {
    // A view that is not found leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      // Each lookup's generic result is cast to the declared local type on assignment, so an
      // element of the wrong class throws ClassCastException rather than breaking out to the
      // missing-view error.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      // cvDetails, llLoading and rvDetailList take their ids from com.veldato.R rather than the
      // imported R. The layout must use those same id values.
      id = com.veldato.R.id.cvDetails;
      LinearLayout cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.imgCompare;
      ImageView imgCompare = ViewBindings.findChildViewById(rootView, id);
      if (imgCompare == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // Field names are camelCase while some resource names are not: this one is looked up as
      // progress_loading, and a missing view is reported under that resource name, not as
      // progressLoading.
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = com.veldato.R.id.rvDetailList;
      RecyclerView rvDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailList == null) {
        break missingId;
      }

      // tv_info_data and tv_no_data follow the same pattern and fill the fields tvInfoData and
      // tvNoData.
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

      id = R.id.txtByMobile;
      CustomTextView txtByMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtByMobile == null) {
        break missingId;
      }

      id = R.id.txtConsuptionAppsTitle;
      CustomTextView txtConsuptionAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtConsuptionAppsTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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

      // The argument order must match the constructor's parameter list exactly; many arguments
      // share a type, so a swap of, say, view5 and view6 would still compile.
      return new AppConsumptionListFragmentBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout6, constraintLayout8, cvDetails, imgCompare, imgLocation, linearLayout,
          linearLayout3, llLoading, progressLoading, rvDetailList, tvInfoData, tvNoData,
          txtByMobile, txtConsuptionAppsTitle, view, view5, view6);
    }
    // With constraintLayout6 missing, the block exits right after the second lookup, id still
    // holds R.id.constraintLayout6, the message ends with id/constraintLayout6, and later views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
