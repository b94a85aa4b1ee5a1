/*
 * Builds argument-free ActionOnlyNavDirections for action id
 * action_operator_comparator_toDataFragment; the private constructor keeps the class to its static
 * factory.
 */
package com.veldato.coco.views.comparator;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.veldato.coco.R;

public class OperatorComparatorDirections {
  private OperatorComparatorDirections() {
  }

  public static NavDirections actionOperatorComparatorToDataFragment() {
    return new ActionOnlyNavDirections(R.id.action_operator_comparator_toDataFragment);
  }
}
