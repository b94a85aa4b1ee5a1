/*
 * Binds the layout R.layout.fragment_consumption_mobilewifi to typed fields. inflate creates the
 * root view and hands it to bind. bind looks up eighteen child views by id in a fixed order and
 * passes them all to the private constructor. Two of those lookups find include roots, which are
 * wrapped in their own binding classes, so callers reach those children through
 * includeAppsConsumption and includeChart. If any lookup fails, bind throws instead of returning a
 * partial binding, so every public field of a returned instance is set.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

public final class FragmentConsumptionMobilewifiBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot; bind casts the passed root to
   * ConstraintLayout, so the layout's top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final FragmentContainerView fragWMHistoryDataContainer;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imgApps;

  @NonNull
  public final ImageView imgCalculator;

  @NonNull
  public final ImageView imgHistoryData;

  /**
   * Holds the binding of an included layout rather than the include's View; the included children
   * are reached through this object.
   */
  @NonNull
  public final AppConsumptionListFragmentBinding includeAppsConsumption;

  /**
   * Like includeAppsConsumption, this is a nested binding, built by CircleChartUsageBinding.bind
   * from the include root found in bind.
   */
  @NonNull
  public final CircleChartUsageBinding includeChart;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final CustomTextView txtBy;

  @NonNull
  public final CustomTextView txtCalendar;

  @NonNull
  public final CustomTextView txtConsumptionDownBlockTitle;

  @NonNull
  public final View view10;

  @NonNull
  public final LinearLayout viewContainerAppsList;

  @NonNull
  public final ConstraintLayout viewStubcontainer;

  /**
   * Only bind calls this private constructor, and only after every argument was looked up and
   * checked for null, so none of these fields can end up null.
   */
  private FragmentConsumptionMobilewifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout6,
      @NonNull FragmentContainerView fragWMHistoryDataContainer, @NonNull Guideline guideline5,
      @NonNull ImageView imgApps, @NonNull ImageView imgCalculator,
      @NonNull ImageView imgHistoryData, @NonNull AppConsumptionListFragmentBinding includeAppsConsumption,
      @NonNull CircleChartUsageBinding includeChart, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout9, @NonNull CustomTextView txtBy,
      @NonNull CustomTextView txtCalendar, @NonNull CustomTextView txtConsumptionDownBlockTitle,
      @NonNull View view10, @NonNull LinearLayout viewContainerAppsList,
      @NonNull ConstraintLayout viewStubcontainer) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout6 = constraintLayout6;
    this.fragWMHistoryDataContainer = fragWMHistoryDataContainer;
    this.guideline5 = guideline5;
    this.imgApps = imgApps;
    this.imgCalculator = imgCalculator;
    this.imgHistoryData = imgHistoryData;
    this.includeAppsConsumption = includeAppsConsumption;
    this.includeChart = includeChart;
    this.linearLayout = linearLayout;
    this.linearLayout9 = linearLayout9;
    this.txtBy = txtBy;
    this.txtCalendar = txtCalendar;
    this.txtConsumptionDownBlockTitle = txtConsumptionDownBlockTitle;
    this.view10 = view10;
    this.viewContainerAppsList = viewContainerAppsList;
    this.viewStubcontainer = viewStubcontainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionMobilewifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so this form returns a binding whose root is
    // not in any hierarchy; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionMobilewifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while passing false
    // leaves any attaching to the next step, under the caller's flag.
    View root = inflater.inflate(R.layout.fragment_consumption_mobilewifi, parent, false);
    // Setting attachToParent with a null parent makes parent.addView throw a NullPointerException,
    // so a parent is required whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionMobilewifiBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Lookups run in the order written, so when several views are missing the first one checked is
    // the one reported; with both imgApps and txtBy absent, the message names imgApps.
    missingId: {
      id = R.id.constraintLayout;
      // A null result means no view with this id was found under rootView; the typed assignment
      // casts the result, so a view of another class with this id throws ClassCastException.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      // This id comes from com.veldato.R rather than the imported com.veldato.coco.R. Its value
      // must match the id this view has in the layout.
      id = com.veldato.R.id.fragWMHistoryDataContainer;
      FragmentContainerView fragWMHistoryDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragWMHistoryDataContainer == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imgApps;
      ImageView imgApps = ViewBindings.findChildViewById(rootView, id);
      if (imgApps == null) {
        break missingId;
      }

      id = R.id.imgCalculator;
      ImageView imgCalculator = ViewBindings.findChildViewById(rootView, id);
      if (imgCalculator == null) {
        break missingId;
      }

      id = R.id.imgHistoryData;
      ImageView imgHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryData == null) {
        break missingId;
      }

      id = com.veldato.R.id.includeAppsConsumption;
      View includeAppsConsumption = ViewBindings.findChildViewById(rootView, id);
      if (includeAppsConsumption == null) {
        break missingId;
      }
      // The include root is handed to the nested binding's own bind; if that call throws, none of
      // the lookups below it run.
      AppConsumptionListFragmentBinding binding_includeAppsConsumption = AppConsumptionListFragmentBinding.bind(includeAppsConsumption);

      id = com.veldato.R.id.includeChart;
      View includeChart = ViewBindings.findChildViewById(rootView, id);
      if (includeChart == null) {
        break missingId;
      }
      // As with includeAppsConsumption, the field receives the nested binding built from this
      // include root, not the View itself.
      CircleChartUsageBinding binding_includeChart = CircleChartUsageBinding.bind(includeChart);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.txtBy;
      CustomTextView txtBy = ViewBindings.findChildViewById(rootView, id);
      if (txtBy == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtCalendar;
      CustomTextView txtCalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendar == null) {
        break missingId;
      }

      id = R.id.txtConsumptionDownBlockTitle;
      CustomTextView txtConsumptionDownBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtConsumptionDownBlockTitle == null) {
        break missingId;
      }

      id = R.id.view10;
      // Typed as plain View, so a view of any class with this id is accepted.
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.viewContainerAppsList;
      LinearLayout viewContainerAppsList = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerAppsList == null) {
        break missingId;
      }

      id = R.id.viewStubcontainer;
      ConstraintLayout viewStubcontainer = ViewBindings.findChildViewById(rootView, id);
      if (viewStubcontainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the root is cast here, so a root that
      // is not a ConstraintLayout throws ClassCastException only after every child was found.
      return new FragmentConsumptionMobilewifiBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout4, constraintLayout6, fragWMHistoryDataContainer, guideline5, imgApps,
          imgCalculator, imgHistoryData, binding_includeAppsConsumption, binding_includeChart,
          linearLayout, linearLayout9, txtBy, txtCalendar, txtConsumptionDownBlockTitle, view10,
          viewContainerAppsList, viewStubcontainer);
    }
    // Turns the numeric id left by the break into its resource name, of the form package:id/name,
    // so the failure names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never get a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
