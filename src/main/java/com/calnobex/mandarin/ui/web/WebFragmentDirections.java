/*
 * Returns the shared pay, login and active navigation actions for the web screen by delegating to
 * MobileNavigationDirections; no local action is defined, so each method simply passes the call
 * through.
 */
package com.calnobex.mandarin.ui.web;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;

public class WebFragmentDirections {
  private WebFragmentDirections() {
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
