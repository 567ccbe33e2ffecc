/*
 * Supplies the navigation actions for the read-aloud screen. One local, argument-free action opens
 * the read screen, and three app-wide actions are forwarded to MobileNavigationDirections. A
 * NavController resolves the returned ids against the graph.
 */
package com.calnobex.mandarin.ui.aloud;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;
import com.calnobex.mandarin.R;

public class AloudFragmentDirections {
  private AloudFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAloudFragmentToReadFragment() {
    // Passes no arguments, so the read screen has to obtain whatever it displays by some other
    // route than this action's bundle.
    return new ActionOnlyNavDirections(R.id.action_aloudFragment_to_readFragment);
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
