/*
 * Builds argument-free ActionOnlyNavDirections for action id
 * action_navigation_your_locations_toProfileTabFragment; the private constructor keeps the class
 * to its static factory.
 */
package com.veldato.coco.views.profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.veldato.coco.R;

public class ProfileTabFragmentDirections {
  private ProfileTabFragmentDirections() {
  }

  public static NavDirections actionNavigationYourLocationsToProfileTabFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_your_locations_toProfileTabFragment);
  }
}
