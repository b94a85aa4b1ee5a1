/*
 * Builds argument-free navigation directions for action id action_MyDeviceInfo_to_DataFragment;
 * the private constructor leaves only the static factory usable.
 */
package com.veldato.coco.views.myDeviceInfo;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.veldato.coco.R;

public class MyDeviceInfoDirections {
  private MyDeviceInfoDirections() {
  }

  public static NavDirections actionMyDeviceInfoToDataFragment() {
    return new ActionOnlyNavDirections(R.id.action_MyDeviceInfo_to_DataFragment);
  }
}
