/*
 * Collects the navigation actions available from the login screen. Four local actions lead to the
 * forget, user-info, protocol and register screens, each as an argument-free
 * ActionOnlyNavDirections keyed by its R.id action. Three app-wide actions are forwarded to
 * MobileNavigationDirections. Callers pass a result to NavController.navigate, which fails if the
 * current destination has no matching action.
 */
package com.calnobex.mandarin.sub.ui.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;
import com.calnobex.mandarin.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginFragmentToForgetFragment() {
    // Each call builds a new object that holds just this action id. It passes no arguments, so the
    // target cannot rely on receiving any from login.
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_forgetFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToUserInfoFragment() {
    // This is the path from login to the user-info screen. The register screen's factory reuses
    // the same target through its own action id.
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_userInfoFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToProtocolFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_protocolFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment);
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
    // This is a global action, so it stays usable even though the login screen is its own
    // destination.
    return MobileNavigationDirections.actionGlobalActiveFragment();
  }
}
