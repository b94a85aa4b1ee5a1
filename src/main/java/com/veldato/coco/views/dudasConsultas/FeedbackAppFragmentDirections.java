/*
 * Offers two static factories, each returning argument-free ActionOnlyNavDirections for one fixed
 * action id, action_Valorar_to_Sugerencias or action_Valorar_to_DataFragment; the class cannot be
 * instantiated.
 */
package com.veldato.coco.views.dudasConsultas;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.veldato.coco.R;

public class FeedbackAppFragmentDirections {
  private FeedbackAppFragmentDirections() {
  }

  public static NavDirections actionValorarToSugerencias() {
    return new ActionOnlyNavDirections(R.id.action_Valorar_to_Sugerencias);
  }

  public static NavDirections actionValorarToDataFragment() {
    return new ActionOnlyNavDirections(R.id.action_Valorar_to_DataFragment);
  }
}
