/*
 * Inflates or wraps the circle_chart_sections layout and resolves nine child views into final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * searches the root for each id in a fixed order and stops at the first one it cannot find, naming
 * that id in a NullPointerException. The object holds only view references, and getRoot returns
 * the same view that was passed to bind.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.circularchart.DecoView;
import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

/**
 * Every field is set once in the private constructor, and bind calls it only after all nine
 * lookups have succeeded, so no field is ever null on a built instance.
 */
public final class CircleChartSectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoView dynamicArcViewSections;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ConstraintLayout layCircleChart;

  @NonNull
  public final LinearLayout layRefreshCircle;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final CustomTextView txtMaxValueSections;

  @NonNull
  public final CustomTextView txtMinValue;

  @NonNull
  public final CustomTextView txtPercentNoMobile;

  @NonNull
  public final CustomTextView txtPercentTotal;

  /**
   * Private, so the only way to get an instance is through bind, which checks each view before
   * passing it in.
   */
  private CircleChartSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoView dynamicArcViewSections, @NonNull ImageView imgRefresh,
      @NonNull ConstraintLayout layCircleChart, @NonNull LinearLayout layRefreshCircle,
      @NonNull RelativeLayout relativeLayout2, @NonNull CustomTextView txtMaxValueSections,
      @NonNull CustomTextView txtMinValue, @NonNull CustomTextView txtPercentNoMobile,
      @NonNull CustomTextView txtPercentTotal) {
    this.rootView = rootView;
    this.dynamicArcViewSections = dynamicArcViewSections;
    this.imgRefresh = imgRefresh;
    this.layCircleChart = layCircleChart;
    this.layRefreshCircle = layRefreshCircle;
    this.relativeLayout2 = relativeLayout2;
    this.txtMaxValueSections = txtMaxValueSections;
    this.txtMinValue = txtMinValue;
    this.txtPercentNoMobile = txtPercentNoMobile;
    this.txtPercentTotal = txtPercentTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleChartSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the root itself rather than the
   * parent. A non-null parent still lets the inflater build layout params for the root. When
   * attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static CircleChartSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_chart_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleChartSectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below. The block ends in a return, so
    // the throw is reached only after a break.
    missingId: {
      id = R.id.dynamicArcViewSections;
      DecoView dynamicArcViewSections = ViewBindings.findChildViewById(rootView, id);
      if (dynamicArcViewSections == null) {
        break missingId;
      }

      // This id comes from com.veldato.R rather than the app's R. The layout must use that same id
      // resource for the lookup to find the view.
      id = com.veldato.R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.layCircleChart;
      ConstraintLayout layCircleChart = ViewBindings.findChildViewById(rootView, id);
      if (layCircleChart == null) {
        break missingId;
      }

      id = R.id.layRefreshCircle;
      LinearLayout layRefreshCircle = ViewBindings.findChildViewById(rootView, id);
      if (layRefreshCircle == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtMaxValueSections;
      CustomTextView txtMaxValueSections = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxValueSections == null) {
        break missingId;
      }

      id = R.id.txtMinValue;
      CustomTextView txtMinValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMinValue == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtPercentNoMobile;
      CustomTextView txtPercentNoMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentNoMobile == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtPercentTotal;
      CustomTextView txtPercentTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentTotal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of another type fails
      // here with ClassCastException even when every child was found.
      return new CircleChartSectionsBinding((ConstraintLayout) rootView, dynamicArcViewSections,
          imgRefresh, layCircleChart, layRefreshCircle, relativeLayout2, txtMaxValueSections,
          txtMinValue, txtPercentNoMobile, txtPercentTotal);
    }
    // id still holds the value that failed. For example, if imgRefresh is absent, the first lookup
    // passed, id is com.veldato.R.id.imgRefresh, the message names that resource, and the seven
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
