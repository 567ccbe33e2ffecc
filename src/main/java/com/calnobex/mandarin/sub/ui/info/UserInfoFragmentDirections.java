/*
 * Gives the user-info screen its navigation targets. All three are app-wide pay, login and active
 * actions taken unchanged from MobileNavigationDirections.
 */
package com.calnobex.mandarin.sub.ui.info;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;

public class UserInfoFragmentDirections {
  /**
   * The constructor is private, so callers use only the static factories.
   */
  private UserInfoFragmentDirections() {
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
