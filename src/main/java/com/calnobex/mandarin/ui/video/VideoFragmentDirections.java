/*
 * Provides the navigation actions from the video screen: a self action wrapped in
 * ActionOnlyNavDirections with no arguments, and three global actions taken from
 * MobileNavigationDirections.
 */
package com.calnobex.mandarin.ui.video;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;
import com.calnobex.mandarin.R;

public class VideoFragmentDirections {
  /**
   * The constructor is private so the class is used only through its static methods.
   */
  private VideoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVideoFragmentSelf() {
    return new ActionOnlyNavDirections(R.id.action_videoFragment_self);
  }

  @NonNull
  public static NavDirections actionGlobalPayFragment() {
    return MobileNavigationDirections.actionGlobalPayFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return MobileNavigationDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavDirections actionGlobalActiveFragment() {
    return MobileNavigationDirections.actionGlobalActiveFragment();
  }
}
