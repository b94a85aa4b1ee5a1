/*
 * Binds the fragment_signal_map_viewer layout, whose only required child is a WebView, to a typed
 * field. inflate builds the view tree and passes its root to bind, which returns the binding or
 * throws an exception naming the missing id.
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

public final class FragmentSignalMapViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView signalMap;

  private FragmentSignalMapViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView signalMap) {
    this.rootView = rootView;
    this.signalMap = signalMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignalMapViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalMapViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself; attaching it, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signal_map_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalMapViewerBinding bind(@NonNull View rootView) {
    int id = R.id.signalMap;
    missingId: {
      WebView signalMap = ViewBindings.findChildViewById(rootView, id);
      if (signalMap == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws.
      return new FragmentSignalMapViewerBinding((ConstraintLayout) rootView, signalMap);
    }
    // Reached only when the WebView lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
