/*
 * Supplies the history screen's navigation actions. One local, argument-free action opens the
 * video screen, and three app-wide actions are delegated to MobileNavigationDirections. A
 * NavController resolves each returned id from the current destination.
 */
package com.calnobex.mandarin.ui.history;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;
import com.calnobex.mandarin.R;

public class HistoryFragmentDirections {
  private HistoryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHistoryFragmentToVideoFragment() {
    // Each call builds a new object that carries only the action id. Like the collect and course
    // screens, history reaches video with an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_historyFragment_to_videoFragment);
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
