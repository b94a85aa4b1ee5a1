/*
 * Gives typed access to the views of the signal-map layout: a ConstraintLayout root, an included
 * header and a WebView. Both inflate methods build the view tree and pass it to bind, which can
 * also be called on a tree inflated elsewhere. bind looks up each child once and either returns a
 * fully filled instance or throws, so no field is ever null.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;

public final class ActivitySignalMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the header's own binding object, not its View, so the header's child views are reached
   * through it.
   */
  @NonNull
  public final ComponentHeaderBinding includeHeader;

  @NonNull
  public final WebView webView;

  private ActivitySignalMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentHeaderBinding includeHeader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignalMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignalMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so a given parent only supplies layout params;
    // attaching happens below, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_signal_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignalMapBinding bind(@NonNull View rootView) {
    // A view that is not found leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Any view missing inside the header is reported by ComponentHeaderBinding.bind, not by the
      // error at the end of this method.
      ComponentHeaderBinding binding_includeHeader = ComponentHeaderBinding.bind(includeHeader);

      // This id is read from com.veldato.R, not the imported R.
      id = com.veldato.R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivitySignalMapBinding((ConstraintLayout) rootView, binding_includeHeader,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
