/*
 * Holds typed references to the views of the step_plan_type layout, resolved once so callers need
 * no id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * each required view in turn and hands them all to the private constructor, so every public field
 * is non-null and fixed for the life of the binding. getRoot returns the same root that bind
 * received.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

public final class StepPlanTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout constLayout;

  @NonNull
  public final LinearLayout layPeriod;

  @NonNull
  public final TextInputEditText periodDays;

  @NonNull
  public final TextInputLayout periodDaysBlock;

  @NonNull
  public final RadioButton radioCustom;

  @NonNull
  public final RadioGroup radioGroupPeriod;

  @NonNull
  public final RadioGroup radioGroupPlanType;

  @NonNull
  public final RadioButton radioMensual;

  @NonNull
  public final RadioButton radioPrepago;

  @NonNull
  public final RadioButton radioRecurrente;

  @NonNull
  public final CustomTextView textView;

  private StepPlanTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout constLayout,
      @NonNull LinearLayout layPeriod, @NonNull TextInputEditText periodDays,
      @NonNull TextInputLayout periodDaysBlock, @NonNull RadioButton radioCustom,
      @NonNull RadioGroup radioGroupPeriod, @NonNull RadioGroup radioGroupPlanType,
      @NonNull RadioButton radioMensual, @NonNull RadioButton radioPrepago,
      @NonNull RadioButton radioRecurrente, @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.constLayout = constLayout;
    this.layPeriod = layPeriod;
    this.periodDays = periodDays;
    this.periodDaysBlock = periodDaysBlock;
    this.radioCustom = radioCustom;
    this.radioGroupPeriod = radioGroupPeriod;
    this.radioGroupPlanType = radioGroupPlanType;
    this.radioMensual = radioMensual;
    this.radioPrepago = radioPrepago;
    this.radioRecurrente = radioRecurrente;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepPlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout params. Attaching
    // happens separately below, and attachToParent set to true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.step_plan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root rather than the parent, whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static StepPlanTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout, before any lookup
      // runs.
      LinearLayout constLayout = (LinearLayout) rootView;

      id = R.id.layPeriod;
      // Each lookup searches the root's descendants, and id is set before it so that a break
      // leaves the id that failed. For example, if periodDays is absent, layPeriod passes, id
      // holds R.id.periodDays at the break, and that name goes into the message while later views
      // go unchecked.
      LinearLayout layPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layPeriod == null) {
        break missingId;
      }

      id = R.id.periodDays;
      TextInputEditText periodDays = ViewBindings.findChildViewById(rootView, id);
      if (periodDays == null) {
        break missingId;
      }

      id = R.id.periodDaysBlock;
      TextInputLayout periodDaysBlock = ViewBindings.findChildViewById(rootView, id);
      if (periodDaysBlock == null) {
        break missingId;
      }

      id = R.id.radioCustom;
      RadioButton radioCustom = ViewBindings.findChildViewById(rootView, id);
      if (radioCustom == null) {
        break missingId;
      }

      id = R.id.radioGroupPeriod;
      RadioGroup radioGroupPeriod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPeriod == null) {
        break missingId;
      }

      id = R.id.radioGroupPlanType;
      RadioGroup radioGroupPlanType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPlanType == null) {
        break missingId;
      }

      id = R.id.radioMensual;
      RadioButton radioMensual = ViewBindings.findChildViewById(rootView, id);
      if (radioMensual == null) {
        break missingId;
      }

      id = R.id.radioPrepago;
      RadioButton radioPrepago = ViewBindings.findChildViewById(rootView, id);
      if (radioPrepago == null) {
        break missingId;
      }

      id = R.id.radioRecurrente;
      RadioButton radioRecurrente = ViewBindings.findChildViewById(rootView, id);
      if (radioRecurrente == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new StepPlanTypeBinding((LinearLayout) rootView, constLayout, layPeriod, periodDays,
          periodDaysBlock, radioCustom, radioGroupPeriod, radioGroupPlanType, radioMensual,
          radioPrepago, radioRecurrente, textView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
