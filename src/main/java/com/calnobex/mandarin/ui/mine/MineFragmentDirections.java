/*
 * Supplies the navigation actions available from the mine screen as NavDirections values. Five
 * local actions each wrap a single resource id in ActionOnlyNavDirections, which passes no
 * arguments. The three global actions delegate to MobileNavigationDirections, so changing a global
 * target there also changes it here.
 */
package com.calnobex.mandarin.ui.mine;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;
import com.calnobex.mandarin.R;

public class MineFragmentDirections {
  /**
   * Not instantiable; callers use the static methods only.
   */
  private MineFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineFragmentToOpinionFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_opinionFragment);
  }

  @NonNull
  public static NavDirections actionMineFragmentToCollectFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_collectFragment);
  }

  @NonNull
  public static NavDirections actionMineFragmentToHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_historyFragment);
  }

  @NonNull
  public static NavDirections actionMineFragmentToUserInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_userInfoFragment);
  }

  @NonNull
  public static NavDirections actionMineFragmentToLoginFragment() {
    // This is a local route to login, separate from actionGlobalLoginFragment below, which
    // resolves through the shared global action instead.
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_loginFragment);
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
