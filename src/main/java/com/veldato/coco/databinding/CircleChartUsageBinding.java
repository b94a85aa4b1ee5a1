/*
 * Binds the circle_chart_usage layout and looks up seven required children: a chart view, three
 * containers and three text views. inflate always produces a detached root, optionally adds it to
 * a parent, and then calls bind. bind checks the ids one by one and throws on the first absent
 * view, giving the resource name of that id. The binding holds nothing beyond these references and
 * the root.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances exist only when all seven views were found; each public field is final and non-null.
 */
public final class CircleChartUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoView dynamicArcViewUsage;

  @NonNull
  public final ConstraintLayout layCircleChart;

  @NonNull
  public final LinearLayout layRefreshCircle;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final CustomTextView txtPercentNoMobile;

  @NonNull
  public final CustomTextView txtTotalGB;

  @NonNull
  public final CustomTextView txtTotalUsage;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private CircleChartUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoView dynamicArcViewUsage, @NonNull ConstraintLayout layCircleChart,
      @NonNull LinearLayout layRefreshCircle, @NonNull RelativeLayout relativeLayout2,
      @NonNull CustomTextView txtPercentNoMobile, @NonNull CustomTextView txtTotalGB,
      @NonNull CustomTextView txtTotalUsage) {
    this.rootView = rootView;
    this.dynamicArcViewUsage = dynamicArcViewUsage;
    this.layCircleChart = layCircleChart;
    this.layRefreshCircle = layRefreshCircle;
    this.relativeLayout2 = relativeLayout2;
    this.txtPercentNoMobile = txtPercentNoMobile;
    this.txtTotalGB = txtTotalGB;
    this.txtTotalUsage = txtTotalUsage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleChartUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleChartUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_chart_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleChartUsageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving this block early means a lookup failed; the only normal exit is the return at its
    // end.
    missingId: {
      id = R.id.dynamicArcViewUsage;
      DecoView dynamicArcViewUsage = ViewBindings.findChildViewById(rootView, id);
      if (dynamicArcViewUsage == null) {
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

      // Ids from here on come from com.veldato.R, unlike the app-R ids above. Each must match the
      // id used in the layout.
      id = com.veldato.R.id.txtPercentNoMobile;
      CustomTextView txtPercentNoMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentNoMobile == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtTotalGB;
      CustomTextView txtTotalGB = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalGB == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtTotalUsage;
      CustomTextView txtTotalUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalUsage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CircleChartUsageBinding((ConstraintLayout) rootView, dynamicArcViewUsage,
          layCircleChart, layRefreshCircle, relativeLayout2, txtPercentNoMobile, txtTotalGB,
          txtTotalUsage);
    }
    // For example, if only txtTotalGB is missing, the first five lookups pass, id equals
    // com.veldato.R.id.txtTotalGB, and txtTotalUsage is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
