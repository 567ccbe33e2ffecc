/*
 * Provides the course screen's navigation actions. One argument-free local action leads to the
 * video screen, and three app-wide actions are forwarded to MobileNavigationDirections. Each
 * factory returns a new NavDirections for NavController.navigate.
 */
package com.calnobex.mandarin.ui.course;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;
import com.calnobex.mandarin.R;

public class CourseFragmentDirections {
  private CourseFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCourseFragmentToVideoFragment() {
    // Only the action id travels here, so the video screen gets no course identifier through this
    // action's arguments.
    return new ActionOnlyNavDirections(R.id.action_courseFragment_to_videoFragment);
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
