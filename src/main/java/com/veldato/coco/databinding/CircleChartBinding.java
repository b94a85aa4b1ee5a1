/*
 * Binds the circle-chart layout: a ConstraintLayout root whose sixteen required children include a
 * DecoView, a Guideline, a LottieAnimationView, an included number layout, and several
 * CustomTextViews and containers. bind looks them up in a fixed order, turning the included one
 * into its own NumberPositionBinding on the way, and throws at the first child it cannot find. The
 * inflate methods only build the tree and pass it to bind. The finished binding holds one public
 * final reference per child and never changes them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldato.circularchart.DecoView;
import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

public final class CircleChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final DecoView dynamicArcView1;

  /**
   * A Guideline is looked up like any other view, so it too must carry this id in the layout or
   * bind throws.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imgRefresh;

  /**
   * A binding, not a View: its inner views come from NumberPositionBinding.bind, called in bind
   * below.
   */
  @NonNull
  public final NumberPositionBinding includeContentNumbers;

  @NonNull
  public final ConstraintLayout layCircleChart;

  @NonNull
  public final LinearLayout layMaxValue;

  @NonNull
  public final LinearLayout layRefreshCircle;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final CustomTextView txtMaxValue;

  @NonNull
  public final CustomTextView txtMinValue;

  @NonNull
  public final CustomTextView txtQualityCircle;

  @NonNull
  public final CustomTextView txtSignal;

  @NonNull
  public final CustomTextView txtTechnology;

  @NonNull
  public final View view4;

  @NonNull
  public final LottieAnimationView warningAnim;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private CircleChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout21, @NonNull DecoView dynamicArcView1,
      @NonNull Guideline guideline4, @NonNull ImageView imgRefresh,
      @NonNull NumberPositionBinding includeContentNumbers,
      @NonNull ConstraintLayout layCircleChart, @NonNull LinearLayout layMaxValue,
      @NonNull LinearLayout layRefreshCircle, @NonNull RelativeLayout relativeLayout2,
      @NonNull CustomTextView txtMaxValue, @NonNull CustomTextView txtMinValue,
      @NonNull CustomTextView txtQualityCircle, @NonNull CustomTextView txtSignal,
      @NonNull CustomTextView txtTechnology, @NonNull View view4,
      @NonNull LottieAnimationView warningAnim) {
    this.rootView = rootView;
    this.constraintLayout21 = constraintLayout21;
    this.dynamicArcView1 = dynamicArcView1;
    this.guideline4 = guideline4;
    this.imgRefresh = imgRefresh;
    this.includeContentNumbers = includeContentNumbers;
    this.layCircleChart = layCircleChart;
    this.layMaxValue = layMaxValue;
    this.layRefreshCircle = layRefreshCircle;
    this.relativeLayout2 = relativeLayout2;
    this.txtMaxValue = txtMaxValue;
    this.txtMinValue = txtMinValue;
    this.txtQualityCircle = txtQualityCircle;
    this.txtSignal = txtSignal;
    this.txtTechnology = txtTechnology;
    this.view4 = view4;
    this.warningAnim = warningAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout every time; it is the top of the tree and not one of the
    // sixteen fields.
    return rootView;
  }

  @NonNull
  public static CircleChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to give the root fitting layout params; if attachToParent is true it must
    // be non-null, since addView below is called on it.
    View root = inflater.inflate(R.layout.circle_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleChartBinding bind(@NonNull View rootView) {
    // A view that is not found leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.constraintLayout21;
      ConstraintLayout constraintLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout21 == null) {
        break missingId;
      }

      // dynamicArcView1, imgRefresh, txtQualityCircle, txtSignal and txtTechnology use ids from
      // com.veldato.R, not the imported R.
      id = com.veldato.R.id.dynamicArcView1;
      // The result is cast to DecoView on assignment, so a view of another class under this id
      // throws ClassCastException, which the missingId block does not catch.
      DecoView dynamicArcView1 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicArcView1 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = com.veldato.R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View and then handed to
      // NumberPositionBinding.bind; a view missing inside it throws from that call, before the
      // remaining lookups here run.
      id = R.id.includeContentNumbers;
      View includeContentNumbers = ViewBindings.findChildViewById(rootView, id);
      if (includeContentNumbers == null) {
        break missingId;
      }
      NumberPositionBinding binding_includeContentNumbers = NumberPositionBinding.bind(includeContentNumbers);

      id = R.id.layCircleChart;
      ConstraintLayout layCircleChart = ViewBindings.findChildViewById(rootView, id);
      if (layCircleChart == null) {
        break missingId;
      }

      id = R.id.layMaxValue;
      LinearLayout layMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (layMaxValue == null) {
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

      id = R.id.txtMaxValue;
      CustomTextView txtMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxValue == null) {
        break missingId;
      }

      id = R.id.txtMinValue;
      CustomTextView txtMinValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMinValue == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtQualityCircle;
      CustomTextView txtQualityCircle = ViewBindings.findChildViewById(rootView, id);
      if (txtQualityCircle == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtSignal;
      CustomTextView txtSignal = ViewBindings.findChildViewById(rootView, id);
      if (txtSignal == null) {
        break missingId;
      }

      id = com.veldato.R.id.txtTechnology;
      CustomTextView txtTechnology = ViewBindings.findChildViewById(rootView, id);
      if (txtTechnology == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Last lookup: it is reached only if all fifteen before it succeeded, and if warningAnim
      // alone is missing, the message ends with id/warningAnim.
      id = R.id.warningAnim;
      LottieAnimationView warningAnim = ViewBindings.findChildViewById(rootView, id);
      if (warningAnim == null) {
        break missingId;
      }

      // The include is stored as its binding object, binding_includeContentNumbers, not as the
      // View found above.
      return new CircleChartBinding((ConstraintLayout) rootView, constraintLayout21, dynamicArcView1,
          guideline4, imgRefresh, binding_includeContentNumbers, layCircleChart, layMaxValue,
          layRefreshCircle, relativeLayout2, txtMaxValue, txtMinValue, txtQualityCircle, txtSignal,
          txtTechnology, view4, warningAnim);
    }
    // The failure is an unchecked NullPointerException carrying the resource name, so callers of
    // inflate and bind are not forced by the compiler to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
