/*
 * Builds argument-free navigation directions for action id action_AcercaDe_to_DataFragment; the
 * private constructor leaves only the static factory usable.
 */
package com.veldato.coco.views.about;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.veldato.coco.R;

public class AboutFragmentDirections {
  private AboutFragmentDirections() {
  }

  public static NavDirections actionAcercaDeToDataFragment() {
    return new ActionOnlyNavDirections(R.id.action_AcercaDe_to_DataFragment);
  }
}
