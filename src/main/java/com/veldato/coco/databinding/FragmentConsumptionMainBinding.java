/*
 * Binds the fragment_consumption_main layout. bind looks up four children of the ConstraintLayout
 * root by id, in a fixed order, and builds the binding only if all of them are found; otherwise it
 * throws a NullPointerException naming the first missing id. inflate creates the layout and hands
 * its root to bind.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;

public final class FragmentConsumptionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout layTabs;

  /**
   * The view with this id must be an ImageView, because the lookup result is assigned to this
   * type; a view of another class raises ClassCastException in bind. The same holds for txtWifi.
   */
  @NonNull
  public final ImageView txtMobile;

  @NonNull
  public final ImageView txtWifi;

  private FragmentConsumptionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout layTabs,
      @NonNull ImageView txtMobile, @NonNull ImageView txtWifi) {
    this.rootView = rootView;
    this.container = container;
    this.layTabs = layTabs;
    this.txtMobile = txtMobile;
    this.txtWifi = txtWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it after
   * inflating without attaching.
   */
  @NonNull
  public static FragmentConsumptionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_consumption_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layTabs;
      ConstraintLayout layTabs = ViewBindings.findChildViewById(rootView, id);
      if (layTabs == null) {
        break missingId;
      }

      // This id is taken from com.veldato.R, unlike the other lookups.
      id = com.veldato.R.id.txtMobile;
      // The search covers only rootView's descendants, so this view must be inside this layout.
      ImageView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtWifi;
      ImageView txtWifi = ViewBindings.findChildViewById(rootView, id);
      if (txtWifi == null) {
        break missingId;
      }

      // The root is cast here only after all four lookups have succeeded; it is then reachable
      // only through getRoot.
      return new FragmentConsumptionMainBinding((ConstraintLayout) rootView, container, layTabs,
          txtMobile, txtWifi);
    }
    // Converts the numeric id of the first missing view into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
