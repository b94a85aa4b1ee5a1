/*
 * Builds argument-free ActionOnlyNavDirections for action id action_Terminos_to_DataFragment; the
 * private constructor keeps the class to its static factory.
 */
package com.veldato.coco.views.dudasConsultas;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.veldato.coco.R;

public class TermsConditionsFragmentDirections {
  private TermsConditionsFragmentDirections() {
  }

  public static NavDirections actionTerminosToDataFragment() {
    return new ActionOnlyNavDirections(R.id.action_Terminos_to_DataFragment);
  }
}
