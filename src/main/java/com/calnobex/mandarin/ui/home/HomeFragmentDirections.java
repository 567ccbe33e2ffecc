/*
 * Builds the NavDirections that the home screen can follow: one local action toward the video
 * screen, holding only its action id and no arguments, and three global actions forwarded to
 * MobileNavigationDirections so they match the shared targets.
 */
package com.calnobex.mandarin.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;
import com.calnobex.mandarin.R;

public class HomeFragmentDirections {
  /**
   * The private constructor means the class is used only through its static methods.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeFragmentToVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_videoFragment);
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
