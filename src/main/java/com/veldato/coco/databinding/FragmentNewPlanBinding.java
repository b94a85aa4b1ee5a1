/*
 * Binds R.layout.fragment_new_plan, whose root view is itself the one exposed field. stepperForm
 * and getRoot() return the same VerticalStepperFormView instance. bind does no child lookups; it
 * only checks the root for null and casts it.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldato.coco.R;

import veldato.com.verticalstepperform.VerticalStepperFormView;

public final class FragmentNewPlanBinding implements ViewBinding {
  @NonNull
  private final VerticalStepperFormView rootView;

  /**
   * The same object as rootView, since bind takes it from the root cast rather than from a child
   * lookup.
   */
  @NonNull
  public final VerticalStepperFormView stepperForm;

  private FragmentNewPlanBinding(@NonNull VerticalStepperFormView rootView,
      @NonNull VerticalStepperFormView stepperForm) {
    this.rootView = rootView;
    this.stepperForm = stepperForm;
  }

  @Override
  @NonNull
  public VerticalStepperFormView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPlanBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check makes a null root fail at once with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose top view is of another class throws ClassCastException at this cast.
    VerticalStepperFormView stepperForm = (VerticalStepperFormView) rootView;

    return new FragmentNewPlanBinding((VerticalStepperFormView) rootView, stepperForm);
  }
}
