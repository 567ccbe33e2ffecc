/*
 * Builds the NavDirections used to leave the forget screen. One local action leads to the protocol
 * screen, and three app-wide actions are forwarded to MobileNavigationDirections. A NavController
 * then resolves each returned action id against the navigation graph.
 */
package com.calnobex.mandarin.sub.ui.forget;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;
import com.calnobex.mandarin.R;

public class ForgetFragmentDirections {
  private ForgetFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionForgetFragmentToProtocolFragment() {
    // Wraps only the action id with an empty argument bundle, so the protocol destination must not
    // require arguments on this path.
    return new ActionOnlyNavDirections(R.id.action_forgetFragment_to_protocolFragment);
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
