/*
 * Exposes only the three shared global actions for the opinion screen, each delegating to
 * MobileNavigationDirections; there is no route specific to this screen, so any destination change
 * belongs in that shared class.
 */
package com.calnobex.mandarin.ui.mine.page;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;

public class OpinionFragmentDirections {
  private OpinionFragmentDirections() {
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
