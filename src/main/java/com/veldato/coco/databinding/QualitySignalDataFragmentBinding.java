/*
 * Binds the quality_signal_data_fragment layout: its ConstraintLayout root and 38 required child
 * views, among them four TextRoundCornerProgressBar bars, a Spinner, a LottieAnimationView, text
 * views and containers. inflate creates the hierarchy and passes the root to bind. bind looks up
 * every child by id in a fixed order and stops at the first miss with an exception that names it.
 * A successful bind hands all views to the private constructor, so each public field of a returned
 * binding is non-null and final. The fields hold references to the views in the hierarchy, not
 * copies.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.veldato.coco.R;
import com.veldato.coco.views.customViews.ButtonFont;
import com.veldato.coco.views.customViews.CustomTextView;

public final class QualitySignalDataFragmentBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ConstraintLayout. getRoot returns it, and every
   * other field refers to a view found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFont btnActivate;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * A Guideline is looked up like any other view, so the layout must give it this id under the
   * root or bind fails.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ConstraintLayout layConsBarsContainer;

  @NonNull
  public final ConstraintLayout laySections;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ConstraintLayout permissionNeededAlert;

  /**
   * The four bars are separate lookups with no shared container field, and their ids come from two
   * different R classes, as noted in bind.
   */
  @NonNull
  public final TextRoundCornerProgressBar progressBar2G;

  @NonNull
  public final TextRoundCornerProgressBar progressBar3G;

  @NonNull
  public final TextRoundCornerProgressBar progressBar4G;

  @NonNull
  public final TextRoundCornerProgressBar progressBar5G;

  /**
   * Must be a Spinner or a subclass of it; a view of another class with this id fails the typed
   * assignment in bind.
   */
  @NonNull
  public final Spinner techSpinner;

  @NonNull
  public final CustomTextView txt2G;

  @NonNull
  public final CustomTextView txt3G;

  @NonNull
  public final CustomTextView txt4G;

  @NonNull
  public final CustomTextView txt5G;

  @NonNull
  public final CustomTextView txtByTech;

  @NonNull
  public final CustomTextView txtExcellent;

  @NonNull
  public final CustomTextView txtGood;

  @NonNull
  public final CustomTextView txtLow;

  @NonNull
  public final CustomTextView txtMedium;

  @NonNull
  public final CustomTextView txtPermissionNeededBlurred;

  @NonNull
  public final CustomTextView txtPermissionType;

  @NonNull
  public final CustomTextView txtQualitysignal;

  /**
   * This and the other viewN fields are typed as plain View, so the lookup accepts any view class
   * with the matching id and cannot fail with a cast error.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view2;

  @NonNull
  public final View view9;

  /**
   * Unlike the plain View fields, this one needs the found view to be a LottieAnimationView, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView warningAnimMin;

  /**
   * Private, so bind is the only way to build a binding. Many parameters share a type, such as
   * twelve CustomTextViews and six plain Views. Swapping two of the same type in the call at the
   * end of bind still compiles but puts views in the wrong fields, so the parameter order and the
   * argument order must stay in step.
   */
  private QualitySignalDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFont btnActivate, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout6,
      @NonNull Guideline guideline5, @NonNull ImageView imgLocation,
      @NonNull ConstraintLayout layConsBarsContainer, @NonNull ConstraintLayout laySections,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull ConstraintLayout permissionNeededAlert,
      @NonNull TextRoundCornerProgressBar progressBar2G,
      @NonNull TextRoundCornerProgressBar progressBar3G,
      @NonNull TextRoundCornerProgressBar progressBar4G,
      @NonNull TextRoundCornerProgressBar progressBar5G, @NonNull Spinner techSpinner,
      @NonNull CustomTextView txt2G, @NonNull CustomTextView txt3G,
      @NonNull CustomTextView txt4G, @NonNull CustomTextView txt5G,
      @NonNull CustomTextView txtByTech, @NonNull CustomTextView txtExcellent,
      @NonNull CustomTextView txtGood, @NonNull CustomTextView txtLow,
      @NonNull CustomTextView txtMedium, @NonNull CustomTextView txtPermissionNeededBlurred,
      @NonNull CustomTextView txtPermissionType, @NonNull CustomTextView txtQualitysignal,
      @NonNull View view10, @NonNull View view11, @NonNull View view12, @NonNull View view13,
      @NonNull View view2, @NonNull View view9,
      @NonNull LottieAnimationView warningAnimMin) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.constraintLayout = constraintLayout;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout6 = constraintLayout6;
    this.guideline5 = guideline5;
    this.imgLocation = imgLocation;
    this.layConsBarsContainer = layConsBarsContainer;
    this.laySections = laySections;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.permissionNeededAlert = permissionNeededAlert;
    this.progressBar2G = progressBar2G;
    this.progressBar3G = progressBar3G;
    this.progressBar4G = progressBar4G;
    this.progressBar5G = progressBar5G;
    this.techSpinner = techSpinner;
    this.txt2G = txt2G;
    this.txt3G = txt3G;
    this.txt4G = txt4G;
    this.txt5G = txt5G;
    this.txtByTech = txtByTech;
    this.txtExcellent = txtExcellent;
    this.txtGood = txtGood;
    this.txtLow = txtLow;
    this.txtMedium = txtMedium;
    this.txtPermissionNeededBlurred = txtPermissionNeededBlurred;
    this.txtPermissionType = txtPermissionType;
    this.txtQualitysignal = txtQualitysignal;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view2 = view2;
    this.view9 = view9;
    this.warningAnimMin = warningAnimMin;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, which the ViewBinding interface allows as a
   * covariant return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualitySignalDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, so its layout_ attributes from
    // XML are dropped. The caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualitySignalDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent rather than
    // the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.quality_signal_data_fragment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException before bind runs. addView appends the root after the parent's
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate, such as a root that was already
   * inflated elsewhere. All 38 ids must be found under rootView, and each view must have the class
   * its variable expects.
   */
  @NonNull
  public static QualitySignalDataFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every break leaves this block for the exception below. Only the return at the end of the
    // block leaves bind normally.
    missingId: {
      // This id is taken from com.veldato.R rather than this package's R. A view with that id
      // value must still exist under rootView.
      id = com.veldato.R.id.btnActivate;
      // The result type of findChildViewById is inferred from the variable. A view with this id
      // but another class therefore throws ClassCastException here, not the missing-view
      // exception.
      ButtonFont btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.layConsBarsContainer;
      ConstraintLayout layConsBarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layConsBarsContainer == null) {
        break missingId;
      }

      id = R.id.laySections;
      ConstraintLayout laySections = ViewBindings.findChildViewById(rootView, id);
      if (laySections == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.permissionNeededAlert;
      ConstraintLayout permissionNeededAlert = ViewBindings.findChildViewById(rootView, id);
      if (permissionNeededAlert == null) {
        break missingId;
      }

      // Like btnActivate, the 2G to 4G bar ids come from com.veldato.R, while progressBar5G uses
      // this package's R.
      id = com.veldato.R.id.progressBar2G;
      TextRoundCornerProgressBar progressBar2G = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2G == null) {
        break missingId;
      }

      id = com.veldato.R.id.progressBar3G;
      TextRoundCornerProgressBar progressBar3G = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3G == null) {
        break missingId;
      }

      id = com.veldato.R.id.progressBar4G;
      TextRoundCornerProgressBar progressBar4G = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4G == null) {
        break missingId;
      }

      id = R.id.progressBar5G;
      TextRoundCornerProgressBar progressBar5G = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5G == null) {
        break missingId;
      }

      id = R.id.techSpinner;
      Spinner techSpinner = ViewBindings.findChildViewById(rootView, id);
      if (techSpinner == null) {
        break missingId;
      }

      id = R.id.txt2G;
      CustomTextView txt2G = ViewBindings.findChildViewById(rootView, id);
      if (txt2G == null) {
        break missingId;
      }

      id = R.id.txt3G;
      CustomTextView txt3G = ViewBindings.findChildViewById(rootView, id);
      if (txt3G == null) {
        break missingId;
      }

      id = R.id.txt4G;
      CustomTextView txt4G = ViewBindings.findChildViewById(rootView, id);
      if (txt4G == null) {
        break missingId;
      }

      id = R.id.txt5G;
      CustomTextView txt5G = ViewBindings.findChildViewById(rootView, id);
      if (txt5G == null) {
        break missingId;
      }

      id = R.id.txtByTech;
      CustomTextView txtByTech = ViewBindings.findChildViewById(rootView, id);
      if (txtByTech == null) {
        break missingId;
      }

      id = R.id.txtExcellent;
      CustomTextView txtExcellent = ViewBindings.findChildViewById(rootView, id);
      if (txtExcellent == null) {
        break missingId;
      }

      id = R.id.txtGood;
      CustomTextView txtGood = ViewBindings.findChildViewById(rootView, id);
      if (txtGood == null) {
        break missingId;
      }

      id = R.id.txtLow;
      CustomTextView txtLow = ViewBindings.findChildViewById(rootView, id);
      if (txtLow == null) {
        break missingId;
      }

      id = R.id.txtMedium;
      CustomTextView txtMedium = ViewBindings.findChildViewById(rootView, id);
      if (txtMedium == null) {
        break missingId;
      }

      id = R.id.txtPermissionNeededBlurred;
      CustomTextView txtPermissionNeededBlurred = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionNeededBlurred == null) {
        break missingId;
      }

      id = R.id.txtPermissionType;
      CustomTextView txtPermissionType = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionType == null) {
        break missingId;
      }

      // This id is also taken from com.veldato.R.
      id = com.veldato.R.id.txtQualitysignal;
      CustomTextView txtQualitysignal = ViewBindings.findChildViewById(rootView, id);
      if (txtQualitysignal == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.warningAnimMin;
      // Last lookup. Passing this check means all 38 views were found.
      LottieAnimationView warningAnimMin = ViewBindings.findChildViewById(rootView, id);
      if (warningAnimMin == null) {
        break missingId;
      }

      // The cast on rootView runs only after every lookup has succeeded. A root that is not a
      // ConstraintLayout is still searched first and then throws ClassCastException, not the
      // missing-view exception.
      return new QualitySignalDataFragmentBinding((ConstraintLayout) rootView, btnActivate,
          constraintLayout, constraintLayout10, constraintLayout6, guideline5, imgLocation,
          layConsBarsContainer, laySections, linearLayout, linearLayout5, linearLayout6,
          linearLayout7, linearLayout8, permissionNeededAlert, progressBar2G, progressBar3G,
          progressBar4G, progressBar5G, techSpinner, txt2G, txt3G, txt4G, txt5G, txtByTech,
          txtExcellent, txtGood, txtLow, txtMedium, txtPermissionNeededBlurred, txtPermissionType,
          txtQualitysignal, view10, view11, view12, view13, view2, view9, warningAnimMin);
    }
    // id holds the id of the first lookup that failed, because the lookups stop at the first
    // break. For example, if both guideline5 and view9 are absent, the message names only
    // guideline5, in package:type/entry form. The missing view9 is reported only once guideline5
    // is present.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended. If
    // rootView's resources do not know the id, getResourceName throws Resources.NotFoundException
    // first, and this message is never built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
