/*
 * Holds direct references to the views of the my_device_data_fragment layout so callers can reach
 * them without repeated lookups. Instances come either from inflate, which builds the layout and
 * then hands its root to bind, or from bind on a view tree the caller already has. bind looks up
 * every child by id in a fixed order and passes them all to the private constructor, so an
 * instance exists only when all twenty-four children were found. Every field is final and set
 * once, so the object points at the same views for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

/**
 * Implements ViewBinding so it can be used wherever a binding's root view is needed through
 * getRoot.
 */
public final class MyDeviceDataFragmentBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and exposed only through getRoot; bind
   * casts it to ConstraintLayout, so a layout with any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are the very view objects inside the tree under rootView, so text or
   * visibility set through them shows on screen directly.
   */
  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final LinearLayout layActualTech;

  @NonNull
  public final LinearLayout layNetwork;

  @NonNull
  public final LinearLayout laySimOperator;

  @NonNull
  public final LinearLayout layWifiIP;

  @NonNull
  public final LinearLayout layWifiSSID;

  /**
   * CustomTextView fields are typed to the project's own view class; bind's lookup casts to this
   * type, so a view of another class under the same id fails with ClassCastException.
   */
  @NonNull
  public final CustomTextView txtActualTech;

  @NonNull
  public final CustomTextView txtActualTechData;

  @NonNull
  public final CustomTextView txtMobileTitle;

  @NonNull
  public final CustomTextView txtModelBrandData;

  @NonNull
  public final CustomTextView txtNetwork;

  @NonNull
  public final CustomTextView txtNetworkData;

  @NonNull
  public final CustomTextView txtSimOperator;

  @NonNull
  public final CustomTextView txtSimOperatorData;

  @NonNull
  public final CustomTextView txtSysVersionData;

  @NonNull
  public final CustomTextView txtWifiIP;

  @NonNull
  public final CustomTextView txtWifiIPData;

  @NonNull
  public final CustomTextView txtWifiSSID;

  @NonNull
  public final CustomTextView txtWifiSSIDData;

  @NonNull
  public final CustomTextView txtWifiTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor itself stores the references without checking them.
   */
  private MyDeviceDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView imageView9,
      @NonNull ImageView imgPhone, @NonNull LinearLayout layActualTech,
      @NonNull LinearLayout layNetwork, @NonNull LinearLayout laySimOperator,
      @NonNull LinearLayout layWifiIP, @NonNull LinearLayout layWifiSSID,
      @NonNull CustomTextView txtActualTech, @NonNull CustomTextView txtActualTechData,
      @NonNull CustomTextView txtMobileTitle, @NonNull CustomTextView txtModelBrandData,
      @NonNull CustomTextView txtNetwork, @NonNull CustomTextView txtNetworkData,
      @NonNull CustomTextView txtSimOperator, @NonNull CustomTextView txtSimOperatorData,
      @NonNull CustomTextView txtSysVersionData, @NonNull CustomTextView txtWifiIP,
      @NonNull CustomTextView txtWifiIPData, @NonNull CustomTextView txtWifiSSID,
      @NonNull CustomTextView txtWifiSSIDData, @NonNull CustomTextView txtWifiTitle) {
    this.rootView = rootView;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.imageView9 = imageView9;
    this.imgPhone = imgPhone;
    this.layActualTech = layActualTech;
    this.layNetwork = layNetwork;
    this.laySimOperator = laySimOperator;
    this.layWifiIP = layWifiIP;
    this.layWifiSSID = layWifiSSID;
    this.txtActualTech = txtActualTech;
    this.txtActualTechData = txtActualTechData;
    this.txtMobileTitle = txtMobileTitle;
    this.txtModelBrandData = txtModelBrandData;
    this.txtNetwork = txtNetwork;
    this.txtNetworkData = txtNetworkData;
    this.txtSimOperator = txtSimOperator;
    this.txtSimOperatorData = txtSimOperatorData;
    this.txtSysVersionData = txtSysVersionData;
    this.txtWifiIP = txtWifiIP;
    this.txtWifiIPData = txtWifiIPData;
    this.txtWifiSSID = txtWifiSSID;
    this.txtWifiSSIDData = txtWifiSSIDData;
    this.txtWifiTitle = txtWifiTitle;
  }

  /**
   * Returns the view bind received, narrowed to ConstraintLayout, so callers can attach it or
   * return it as a fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout is inflated without parent layout params and nothing is
   * attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MyDeviceDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDeviceDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attachToParent is true; with true the inflater
    // would return the parent instead of the layout root, and bind needs the layout root. Passing
    // parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.my_device_data_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on its own for a view that was inflated elsewhere from this layout; it creates no
   * views, it only finds existing ones.
   */
  @NonNull
  public static MyDeviceDataFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and break leaves this block, id
    // still holds the view that was missing. Lookups stop at the first miss: if layNetwork and
    // txtWifiTitle were both absent, only layNetwork is reported.
    missingId: {
      id = R.id.constraintLayout14;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null instead of throwing when no view matches.
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.layActualTech;
      LinearLayout layActualTech = ViewBindings.findChildViewById(rootView, id);
      if (layActualTech == null) {
        break missingId;
      }

      id = R.id.layNetwork;
      LinearLayout layNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layNetwork == null) {
        break missingId;
      }

      id = R.id.laySimOperator;
      LinearLayout laySimOperator = ViewBindings.findChildViewById(rootView, id);
      if (laySimOperator == null) {
        break missingId;
      }

      id = R.id.layWifiIP;
      LinearLayout layWifiIP = ViewBindings.findChildViewById(rootView, id);
      if (layWifiIP == null) {
        break missingId;
      }

      id = R.id.layWifiSSID;
      LinearLayout layWifiSSID = ViewBindings.findChildViewById(rootView, id);
      if (layWifiSSID == null) {
        break missingId;
      }

      id = R.id.txtActualTech;
      CustomTextView txtActualTech = ViewBindings.findChildViewById(rootView, id);
      if (txtActualTech == null) {
        break missingId;
      }

      id = R.id.txtActualTechData;
      CustomTextView txtActualTechData = ViewBindings.findChildViewById(rootView, id);
      if (txtActualTechData == null) {
        break missingId;
      }

      id = R.id.txtMobileTitle;
      CustomTextView txtMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileTitle == null) {
        break missingId;
      }

      id = R.id.txtModelBrandData;
      CustomTextView txtModelBrandData = ViewBindings.findChildViewById(rootView, id);
      if (txtModelBrandData == null) {
        break missingId;
      }

      id = R.id.txtNetwork;
      CustomTextView txtNetwork = ViewBindings.findChildViewById(rootView, id);
      if (txtNetwork == null) {
        break missingId;
      }

      id = R.id.txtNetworkData;
      CustomTextView txtNetworkData = ViewBindings.findChildViewById(rootView, id);
      if (txtNetworkData == null) {
        break missingId;
      }

      id = R.id.txtSimOperator;
      CustomTextView txtSimOperator = ViewBindings.findChildViewById(rootView, id);
      if (txtSimOperator == null) {
        break missingId;
      }

      id = R.id.txtSimOperatorData;
      CustomTextView txtSimOperatorData = ViewBindings.findChildViewById(rootView, id);
      if (txtSimOperatorData == null) {
        break missingId;
      }

      id = R.id.txtSysVersionData;
      CustomTextView txtSysVersionData = ViewBindings.findChildViewById(rootView, id);
      if (txtSysVersionData == null) {
        break missingId;
      }

      id = R.id.txtWifiIP;
      CustomTextView txtWifiIP = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiIP == null) {
        break missingId;
      }

      id = R.id.txtWifiIPData;
      CustomTextView txtWifiIPData = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiIPData == null) {
        break missingId;
      }

      id = R.id.txtWifiSSID;
      CustomTextView txtWifiSSID = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiSSID == null) {
        break missingId;
      }

      id = R.id.txtWifiSSIDData;
      CustomTextView txtWifiSSIDData = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiSSIDData == null) {
        break missingId;
      }

      id = R.id.txtWifiTitle;
      CustomTextView txtWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout, a failure separate from the missing-id path below.
      return new MyDeviceDataFragmentBinding((ConstraintLayout) rootView, constraintLayout14,
          constraintLayout7, constraintLayout8, imageView9, imgPhone, layActualTech, layNetwork,
          laySimOperator, layWifiIP, layWifiSSID, txtActualTech, txtActualTechData, txtMobileTitle,
          txtModelBrandData, txtNetwork, txtNetworkData, txtSimOperator, txtSimOperatorData,
          txtSysVersionData, txtWifiIP, txtWifiIPData, txtWifiSSID, txtWifiSSIDData, txtWifiTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException if the id is
    // not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that removes or renames one of these ids therefore fails here at bind time,
    // not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
