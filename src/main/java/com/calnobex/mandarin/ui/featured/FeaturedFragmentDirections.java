/*
 * Collects the navigation actions offered by the featured screen. Four local actions lead to the
 * web, training, vocabulary and read-aloud screens, each an ActionOnlyNavDirections with no
 * arguments. Three app-wide actions are forwarded to MobileNavigationDirections. The read-aloud
 * screen reached here has its own onward action to the read screen, in AloudFragmentDirections.
 */
package com.calnobex.mandarin.ui.featured;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;
import com.calnobex.mandarin.R;

public class FeaturedFragmentDirections {
  private FeaturedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFeaturedFragmentToWebFragment() {
    // Sends no arguments, so the web screen cannot get a page address from this action's bundle.
    return new ActionOnlyNavDirections(R.id.action_featuredFragment_to_webFragment);
  }

  @NonNull
  public static NavDirections actionFeaturedFragmentToTrainingFragment() {
    return new ActionOnlyNavDirections(R.id.action_featuredFragment_to_trainingFragment);
  }

  @NonNull
  public static NavDirections actionFeaturedFragmentToVocabularyFragment() {
    return new ActionOnlyNavDirections(R.id.action_featuredFragment_to_vocabularyFragment);
  }

  @NonNull
  public static NavDirections actionFeaturedFragmentToAloudFragment() {
    // This opens the read-aloud screen, whose own directions class continues on to the read
    // screen.
    return new ActionOnlyNavDirections(R.id.action_featuredFragment_to_aloudFragment);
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
