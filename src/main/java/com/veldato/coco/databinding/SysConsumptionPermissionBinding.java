/*
 * Holds typed references to the views of the sys_consumption_permission layout, resolved once so
 * callers need no id lookups. Both inflate overloads inflate the layout and pass its root to bind,
 * which can also be called on a view inflated elsewhere. bind finds each required view in turn and
 * passes them to the private constructor, so every public field is non-null and final. getRoot
 * returns the root given to bind, typed as ConstraintLayout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.veldato.coco.R;
import com.veldato.coco.views.customViews.ButtonFont;
import com.veldato.coco.views.customViews.CustomTextView;

public final class SysConsumptionPermissionBinding implements ViewBinding {
  /**
   * Private root that getRoot exposes with ConstraintLayout as the return type in place of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFont btnAcceptPermissions;

  /**
   * The Guideline is looked up and required like the other views, so the layout must contain it as
   * well.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgUsage;

  @NonNull
  public final ConstraintLayout layUsageAnim;

  @NonNull
  public final LottieAnimationView switchAnim;

  @NonNull
  public final CustomTextView textView2;

  @NonNull
  public final CustomTextView textView5;

  @NonNull
  public final CustomTextView textView6;

  @NonNull
  public final CustomTextView txtPermissionDesc;

  @NonNull
  public final CustomTextView txtPermissionDescNoData;

  @NonNull
  public final CustomTextView txtPermite;

  private SysConsumptionPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFont btnAcceptPermissions, @NonNull Guideline guideline7,
      @NonNull ImageView imageView4, @NonNull ImageView imgUsage,
      @NonNull ConstraintLayout layUsageAnim, @NonNull LottieAnimationView switchAnim,
      @NonNull CustomTextView textView2, @NonNull CustomTextView textView5,
      @NonNull CustomTextView textView6, @NonNull CustomTextView txtPermissionDesc,
      @NonNull CustomTextView txtPermissionDescNoData, @NonNull CustomTextView txtPermite) {
    this.rootView = rootView;
    this.btnAcceptPermissions = btnAcceptPermissions;
    this.guideline7 = guideline7;
    this.imageView4 = imageView4;
    this.imgUsage = imgUsage;
    this.layUsageAnim = layUsageAnim;
    this.switchAnim = switchAnim;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.txtPermissionDesc = txtPermissionDesc;
    this.txtPermissionDescNoData = txtPermissionDescNoData;
    this.txtPermite = txtPermite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysConsumptionPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysConsumptionPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent supplies only layout params here and attaching
    // is a separate step.
    View root = inflater.inflate(R.layout.sys_consumption_permission, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysConsumptionPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so after a break id holds the first view not found
    // and the views after it are not checked.
    missingId: {
      // This id, like the one for imgUsage, is taken from com.veldato.R rather than the imported
      // R. Lookup is by integer value, so the constant has to equal the id set in the inflated
      // layout.
      id = com.veldato.R.id.btnAcceptPermissions;
      ButtonFont btnAcceptPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptPermissions == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = com.veldato.R.id.imgUsage;
      ImageView imgUsage = ViewBindings.findChildViewById(rootView, id);
      if (imgUsage == null) {
        break missingId;
      }

      id = R.id.layUsageAnim;
      // A nested ConstraintLayout found among the root's descendants, distinct from rootView.
      ConstraintLayout layUsageAnim = ViewBindings.findChildViewById(rootView, id);
      if (layUsageAnim == null) {
        break missingId;
      }

      id = R.id.switchAnim;
      LottieAnimationView switchAnim = ViewBindings.findChildViewById(rootView, id);
      if (switchAnim == null) {
        break missingId;
      }

      id = R.id.textView2;
      CustomTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      CustomTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      CustomTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txtPermissionDesc;
      CustomTextView txtPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionDesc == null) {
        break missingId;
      }

      id = R.id.txtPermissionDescNoData;
      CustomTextView txtPermissionDescNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionDescNoData == null) {
        break missingId;
      }

      id = R.id.txtPermite;
      CustomTextView txtPermite = ViewBindings.findChildViewById(rootView, id);
      if (txtPermite == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException rather than the missing-view error,
      // unlike a binding that casts its root before the lookups.
      return new SysConsumptionPermissionBinding((ConstraintLayout) rootView, btnAcceptPermissions,
          guideline7, imageView4, imgUsage, layUsageAnim, switchAnim, textView2, textView5, textView6,
          txtPermissionDesc, txtPermissionDescNoData, txtPermite);
    }
    // getResourceName throws Resources.NotFoundException if the failing id is not a known
    // resource, so building the message depends on the id resolving.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
