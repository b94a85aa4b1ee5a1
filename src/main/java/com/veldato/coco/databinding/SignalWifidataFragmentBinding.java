/*
 * Gives typed access to the Wi-Fi signal fragment's layout and its rounded progress bar. The
 * inflate overloads create the layout and delegate to bind. bind finds the progress bar by id, or
 * throws a NullPointerException that names the missing id.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.veldato.coco.R;

/**
 * Holds the views of R.layout.signal_wifidata_fragment. The field is set once in the constructor
 * and is never null after bind() succeeds.
 */
public final class SignalWifidataFragmentBinding implements ViewBinding {
  /**
   * The layout's root, handed back by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The progress bar from the third-party round-corner library, looked up by R.id.progressBarWifi.
   */
  @NonNull
  public final TextRoundCornerProgressBar progressBarWifi;

  /**
   * Reached only through bind(), so both views are known to be present.
   */
  private SignalWifidataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextRoundCornerProgressBar progressBarWifi) {
    this.rootView = rootView;
    this.progressBarWifi = progressBarWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so no layout parameters are taken from a parent.
   */
  @NonNull
  public static SignalWifidataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalWifidataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.signal_wifidata_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalWifidataFragmentBinding bind(@NonNull View rootView) {
    // The id of the current lookup, kept so the error below can report it.
    int id;
    // Breaking from this block lands on the code that throws.
    missingId: {
      id = R.id.progressBarWifi;
      TextRoundCornerProgressBar progressBarWifi = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWifi == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new SignalWifidataFragmentBinding((ConstraintLayout) rootView, progressBarWifi);
    }
    // Turns the numeric id into its "package:type/entry" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
