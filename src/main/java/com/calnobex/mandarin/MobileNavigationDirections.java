/*
 * Factory methods returning NavDirections for three global actions, each wrapping an action id
 * with no arguments, for passing to NavController.navigate. The private constructor leaves only
 * the static methods usable.
 */
package com.calnobex.mandarin;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MobileNavigationDirections {
    private MobileNavigationDirections() {
    }

    public static NavDirections actionGlobalPayFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_payFragment);
    }

    public static NavDirections actionGlobalLoginFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_loginFragment);
    }

    public static NavDirections actionGlobalActiveFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_activeFragment);
    }
}
