/*
 * Binds the main_coverage_fragment layout: two fragment containers, text and image views, layout
 * groups, a Lottie animation view and five included sub-layouts, each wrapped by its own binding
 * class. bind walks the ids in field order. For a plain view it keeps the view it found. For an
 * include it finds the included root and at once hands it to that layout's own bind, so those
 * fields hold nested bindings rather than views. Each nested binding checks its own children, so a
 * broken include fails inside it. CircleChartBinding is used twice, giving two independent
 * instances over different subtrees.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

public final class MainCoverageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the container view itself, not any fragment that may be placed in it; fragWifiContainer
   * below works the same way.
   */
  @NonNull
  public final FragmentContainerView fragDeviceContainer;

  @NonNull
  public final FragmentContainerView fragWifiContainer;

  /**
   * Typed as CustomTextView, like imgLocationInfo below, so text methods apply to it, not
   * ImageView ones.
   */
  @NonNull
  public final CustomTextView imgCompare;

  @NonNull
  public final CustomTextView imgLocationInfo;

  @NonNull
  public final ImageView imgMobileData;

  @NonNull
  public final ImageView imgWifiData;

  /**
   * A nested binding over the included chart; its views are reached through this object, and its
   * root through getRoot on it.
   */
  @NonNull
  public final CircleChartBinding includeChart;

  @NonNull
  public final CircleChartSectionsBinding includeChartSections;

  /**
   * A nested binding built from the included view with id includeDevice.
   */
  @NonNull
  public final QualitySignalDataFragmentBinding includeDevice;

  /**
   * An InfoLocationPermissionBinding bound over the included view, so its children are reached as
   * includeLocationInfo.btnGoToSettings and so on.
   */
  @NonNull
  public final InfoLocationPermissionBinding includeLocationInfo;

  /**
   * A second, separate CircleChartBinding of the same type as includeChart, bound to a different
   * include id.
   */
  @NonNull
  public final CircleChartBinding includeWifiChart;

  @NonNull
  public final LinearLayout layLocationPermissionInfo;

  @NonNull
  public final ConstraintLayout layTabs;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final CustomTextView txtCalendar;

  @NonNull
  public final CustomTextView txtQuality;

  @NonNull
  public final CustomTextView txtTech;

  @NonNull
  public final LinearLayout viewContainerLinear;

  @NonNull
  public final ConstraintLayout viewStubcontainer;

  @NonNull
  public final LottieAnimationView warningAnimWifi;

  /**
   * Receives the nested bindings already built, not the raw include views; only bind calls it.
   */
  private MainCoverageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragDeviceContainer,
      @NonNull FragmentContainerView fragWifiContainer, @NonNull CustomTextView imgCompare,
      @NonNull CustomTextView imgLocationInfo, @NonNull ImageView imgMobileData,
      @NonNull ImageView imgWifiData, @NonNull CircleChartBinding includeChart,
      @NonNull CircleChartSectionsBinding includeChartSections,
      @NonNull QualitySignalDataFragmentBinding includeDevice,
      @NonNull InfoLocationPermissionBinding includeLocationInfo,
      @NonNull CircleChartBinding includeWifiChart,
      @NonNull LinearLayout layLocationPermissionInfo, @NonNull ConstraintLayout layTabs,
      @NonNull ConstraintLayout linearLayout2, @NonNull LinearLayout linearLayout9,
      @NonNull CustomTextView txtCalendar, @NonNull CustomTextView txtQuality,
      @NonNull CustomTextView txtTech, @NonNull LinearLayout viewContainerLinear,
      @NonNull ConstraintLayout viewStubcontainer, @NonNull LottieAnimationView warningAnimWifi) {
    this.rootView = rootView;
    this.fragDeviceContainer = fragDeviceContainer;
    this.fragWifiContainer = fragWifiContainer;
    this.imgCompare = imgCompare;
    this.imgLocationInfo = imgLocationInfo;
    this.imgMobileData = imgMobileData;
    this.imgWifiData = imgWifiData;
    this.includeChart = includeChart;
    this.includeChartSections = includeChartSections;
    this.includeDevice = includeDevice;
    this.includeLocationInfo = includeLocationInfo;
    this.includeWifiChart = includeWifiChart;
    this.layLocationPermissionInfo = layLocationPermissionInfo;
    this.layTabs = layTabs;
    this.linearLayout2 = linearLayout2;
    this.linearLayout9 = linearLayout9;
    this.txtCalendar = txtCalendar;
    this.txtQuality = txtQuality;
    this.txtTech = txtTech;
    this.viewContainerLinear = viewContainerLinear;
    this.viewStubcontainer = viewStubcontainer;
    this.warningAnimWifi = warningAnimWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCoverageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCoverageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the fragment layout's own root for bind, and parent then only
    // provides layout parameters; a true attachToParent adds the root by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_coverage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCoverageFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id = R.id.fragDeviceContainer;
    // Twenty-one lookups run in field order and stop at the first null.
    missingId: {
      FragmentContainerView fragDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragDeviceContainer == null) {
        break missingId;
      }

      id = R.id.fragWifiContainer;
      FragmentContainerView fragWifiContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragWifiContainer == null) {
        break missingId;
      }

      id = R.id.imgCompare;
      CustomTextView imgCompare = ViewBindings.findChildViewById(rootView, id);
      if (imgCompare == null) {
        break missingId;
      }

      id = R.id.imgLocationInfo;
      CustomTextView imgLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationInfo == null) {
        break missingId;
      }

      id = com.veldato.R.id.imgMobileData;
      ImageView imgMobileData = ViewBindings.findChildViewById(rootView, id);
      if (imgMobileData == null) {
        break missingId;
      }

      id = com.veldato.R.id.imgWifiData;
      ImageView imgWifiData = ViewBindings.findChildViewById(rootView, id);
      if (imgWifiData == null) {
        break missingId;
      }

      id = com.veldato.R.id.includeChart;
      // Found as a plain View, because the type of the include's root belongs to the nested
      // layout; its binding is built right after this check.
      View includeChart = ViewBindings.findChildViewById(rootView, id);
      if (includeChart == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so if the chart layout lacks one of its own
      // children, the NullPointerException comes from CircleChartBinding.bind and names that inner
      // id, not includeChart.
      CircleChartBinding binding_includeChart = CircleChartBinding.bind(includeChart);

      id = com.veldato.R.id.includeChartSections;
      View includeChartSections = ViewBindings.findChildViewById(rootView, id);
      if (includeChartSections == null) {
        break missingId;
      }
      CircleChartSectionsBinding binding_includeChartSections = CircleChartSectionsBinding.bind(includeChartSections);

      id = com.veldato.R.id.includeDevice;
      View includeDevice = ViewBindings.findChildViewById(rootView, id);
      if (includeDevice == null) {
        break missingId;
      }
      // QualitySignalDataFragmentBinding.bind runs on the included device view, and any missing
      // child of its own throws from there.
      QualitySignalDataFragmentBinding binding_includeDevice = QualitySignalDataFragmentBinding.bind(includeDevice);

      id = R.id.includeLocationInfo;
      View includeLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeLocationInfo == null) {
        break missingId;
      }
      // Same nested pattern as the charts; InfoLocationPermissionBinding.bind also casts this root
      // to ConstraintLayout.
      InfoLocationPermissionBinding binding_includeLocationInfo = InfoLocationPermissionBinding.bind(includeLocationInfo);

      id = com.veldato.R.id.includeWifiChart;
      View includeWifiChart = ViewBindings.findChildViewById(rootView, id);
      if (includeWifiChart == null) {
        break missingId;
      }
      // An independent CircleChartBinding that shares no views with binding_includeChart, because
      // each bind searches only under the included view it is given.
      CircleChartBinding binding_includeWifiChart = CircleChartBinding.bind(includeWifiChart);

      // From here to the end, every lookup is a plain view that is kept directly.
      id = R.id.layLocationPermissionInfo;
      LinearLayout layLocationPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layLocationPermissionInfo == null) {
        break missingId;
      }

      id = R.id.layTabs;
      ConstraintLayout layTabs = ViewBindings.findChildViewById(rootView, id);
      if (layTabs == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtCalendar;
      CustomTextView txtCalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendar == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtQuality;
      CustomTextView txtQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtQuality == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtTech;
      CustomTextView txtTech = ViewBindings.findChildViewById(rootView, id);
      if (txtTech == null) {
        break missingId;
      }

      id = com.veldato.R.id.viewContainerLinear;
      LinearLayout viewContainerLinear = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerLinear == null) {
        break missingId;
      }

      id = R.id.viewStubcontainer;
      ConstraintLayout viewStubcontainer = ViewBindings.findChildViewById(rootView, id);
      if (viewStubcontainer == null) {
        break missingId;
      }

      id = R.id.warningAnimWifi;
      LottieAnimationView warningAnimWifi = ViewBindings.findChildViewById(rootView, id);
      if (warningAnimWifi == null) {
        break missingId;
      }

      // Passes the nested bindings rather than the include views, and casts rootView, which must
      // be a ConstraintLayout.
      return new MainCoverageFragmentBinding((ConstraintLayout) rootView, fragDeviceContainer,
          fragWifiContainer, imgCompare, imgLocationInfo, imgMobileData, imgWifiData,
          binding_includeChart, binding_includeChartSections, binding_includeDevice,
          binding_includeLocationInfo, binding_includeWifiChart, layLocationPermissionInfo, layTabs,
          linearLayout2, linearLayout9, txtCalendar, txtQuality, txtTech, viewContainerLinear,
          viewStubcontainer, warningAnimWifi);
    }
    // id holds the last id attempted in this method; a failure inside a nested bind throws from
    // that bind and never reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
