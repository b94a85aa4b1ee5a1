/*
 * Binds the dudas_consultas layout to typed fields. inflate creates the tree from the layout
 * resource and passes its root to bind. bind finds four children by id and only then builds the
 * object around the ConstraintLayout root. Views are looked up in field order, so the first absent
 * one is the one named in the error.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.ButtonFont;
import com.veldato.coco.views.customViews.CustomTextView;

public final class DudasConsultasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFont btnEnviar;

  @NonNull
  public final EditText etSugerencias;

  @NonNull
  public final CustomTextView txtDescription;

  @NonNull
  public final CustomTextView txtTitle;

  private DudasConsultasBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonFont btnEnviar,
      @NonNull EditText etSugerencias, @NonNull CustomTextView txtDescription,
      @NonNull CustomTextView txtTitle) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.etSugerencias = etSugerencias;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DudasConsultasBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DudasConsultasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.dudas_consultas, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DudasConsultasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this label skips the return; id then holds the view that was not found, and
    // the code below turns it into an error.
    missingId: {
      id = R.id.btnEnviar;
      ButtonFont btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      // This id comes from com.veldato.R, not com.veldato.coco.R. The view in the layout must
      // carry that same id value, or the lookup returns null and bind throws.
      id = com.veldato.R.id.etSugerencias;
      EditText etSugerencias = ViewBindings.findChildViewById(rootView, id);
      if (etSugerencias == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      CustomTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CustomTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new DudasConsultasBinding((ConstraintLayout) rootView, btnEnviar, etSugerencias,
          txtDescription, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
