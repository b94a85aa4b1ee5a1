/*
 * Binds the views of the fragment_consumption_history_data layout to final fields: two BarChart
 * views, a Spinner, two ImageViews, several CustomTextViews, and loading and Guideline views. Both
 * inflate overloads create the layout and pass its root to bind. bind resolves each required child
 * by id in a fixed sequence and returns a binding only when none of them is missing; otherwise it
 * throws a NullPointerException naming the first id it could not find. The root is stored both as
 * rootView and as laycontainer, and the private constructor only stores references that never
 * change afterwards.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

public final class FragmentConsumptionHistoryDataBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; it is the same object as laycontainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and each public field below is final and set once from a view that bind located, so none
   * is null when bind returns normally.
   */
  @NonNull
  public final BarChart chartMobile;

  @NonNull
  public final BarChart chartWifi;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final Spinner elapsedDateSpinner;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final ImageView imgBackDate;

  @NonNull
  public final ImageView imgNextDate;

  @NonNull
  public final ConstraintLayout layLoading;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so it is identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout laycontainer;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final CustomTextView tvInfoData;

  @NonNull
  public final CustomTextView txtDateRange;

  @NonNull
  public final CustomTextView txtDateRange2;

  @NonNull
  public final CustomTextView txtHistoryMobileData;

  @NonNull
  public final CustomTextView txtHistoryMobileHeader;

  @NonNull
  public final CustomTextView txtHistoryWifiData;

  @NonNull
  public final CustomTextView txtHistoryWifiHeader;

  /**
   * Copies the references without checks; it is private, so bind is the only caller and has
   * already rejected every null lookup.
   */
  private FragmentConsumptionHistoryDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart chartMobile, @NonNull BarChart chartWifi,
      @NonNull ConstraintLayout constraintLayout15, @NonNull ConstraintLayout constraintLayout22,
      @NonNull Spinner elapsedDateSpinner, @NonNull Guideline guideline14,
      @NonNull Guideline guideline18, @NonNull Guideline guideline19, @NonNull ImageView imgBackDate,
      @NonNull ImageView imgNextDate, @NonNull ConstraintLayout layLoading,
      @NonNull ConstraintLayout laycontainer, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar progressLoading, @NonNull CustomTextView tvInfoData,
      @NonNull CustomTextView txtDateRange, @NonNull CustomTextView txtDateRange2,
      @NonNull CustomTextView txtHistoryMobileData,
      @NonNull CustomTextView txtHistoryMobileHeader,
      @NonNull CustomTextView txtHistoryWifiData, @NonNull CustomTextView txtHistoryWifiHeader) {
    this.rootView = rootView;
    this.chartMobile = chartMobile;
    this.chartWifi = chartWifi;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout22 = constraintLayout22;
    this.elapsedDateSpinner = elapsedDateSpinner;
    this.guideline14 = guideline14;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.imgBackDate = imgBackDate;
    this.imgNextDate = imgNextDate;
    this.layLoading = layLoading;
    this.laycontainer = laycontainer;
    this.llLoading = llLoading;
    this.progressLoading = progressLoading;
    this.tvInfoData = tvInfoData;
    this.txtDateRange = txtDateRange;
    this.txtDateRange2 = txtDateRange2;
    this.txtHistoryMobileData = txtHistoryMobileData;
    this.txtHistoryMobileHeader = txtHistoryMobileHeader;
    this.txtHistoryWifiData = txtHistoryWifiData;
    this.txtHistoryWifiHeader = txtHistoryWifiHeader;
  }

  /**
   * Returns the view the binding was built from, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is neither attached nor given layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentConsumptionHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentConsumptionHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's own root and
    // not parent; a given parent is still used for the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_consumption_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attaching has already happened, so a missing view makes bind throw after the root was
    // added to parent.
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants for one id and gives null when none matches.
   * Assigning the result to the declared type means a view of another class with that id raises
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static FragmentConsumptionHistoryDataBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed. Which
      // id is reported therefore depends on this order: if chartWifi and txtDateRange2 are both
      // absent, chartWifi is named.
      id = R.id.chartMobile;
      BarChart chartMobile = ViewBindings.findChildViewById(rootView, id);
      if (chartMobile == null) {
        break missingId;
      }

      id = R.id.chartWifi;
      BarChart chartWifi = ViewBindings.findChildViewById(rootView, id);
      if (chartWifi == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout22 == null) {
        break missingId;
      }

      id = R.id.elapsedDateSpinner;
      Spinner elapsedDateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (elapsedDateSpinner == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.imgBackDate;
      ImageView imgBackDate = ViewBindings.findChildViewById(rootView, id);
      if (imgBackDate == null) {
        break missingId;
      }

      id = R.id.imgNextDate;
      ImageView imgNextDate = ViewBindings.findChildViewById(rootView, id);
      if (imgNextDate == null) {
        break missingId;
      }

      id = R.id.layLoading;
      ConstraintLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      // The root is cast here only after eleven lookups have succeeded. A root of another class
      // therefore fails with ClassCastException at this point, unless an earlier child is missing,
      // in which case the NullPointerException below is thrown first.
      ConstraintLayout laycontainer = (ConstraintLayout) rootView;

      // This id comes from com.veldato.R rather than com.veldato.coco.R, so it follows that
      // package's resources.
      id = com.veldato.R.id.llLoading;
      // This is still a search of rootView's children, so a view carrying this id must be inside
      // this layout.
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_info_data;
      CustomTextView tvInfoData = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoData == null) {
        break missingId;
      }

      id = R.id.txtDateRange;
      CustomTextView txtDateRange = ViewBindings.findChildViewById(rootView, id);
      if (txtDateRange == null) {
        break missingId;
      }

      id = R.id.txtDateRange2;
      CustomTextView txtDateRange2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDateRange2 == null) {
        break missingId;
      }

      id = R.id.txtHistoryMobileData;
      CustomTextView txtHistoryMobileData = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryMobileData == null) {
        break missingId;
      }

      id = R.id.txtHistoryMobileHeader;
      CustomTextView txtHistoryMobileHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryMobileHeader == null) {
        break missingId;
      }

      id = R.id.txtHistoryWifiData;
      CustomTextView txtHistoryWifiData = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryWifiData == null) {
        break missingId;
      }

      id = R.id.txtHistoryWifiHeader;
      CustomTextView txtHistoryWifiHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryWifiHeader == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast root fills both the rootView and
      // laycontainer arguments.
      return new FragmentConsumptionHistoryDataBinding((ConstraintLayout) rootView, chartMobile,
          chartWifi, constraintLayout15, constraintLayout22, elapsedDateSpinner, guideline14,
          guideline18, guideline19, imgBackDate, imgNextDate, layLoading, laycontainer, llLoading,
          progressLoading, tvInfoData, txtDateRange, txtDateRange2, txtHistoryMobileData,
          txtHistoryMobileHeader, txtHistoryWifiData, txtHistoryWifiHeader);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the
    // missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
