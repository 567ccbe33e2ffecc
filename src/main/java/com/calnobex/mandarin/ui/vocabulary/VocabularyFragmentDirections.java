/*
 * Creates NavDirections for the vocabulary screen: one argument-free action toward the word
 * screen, built from its resource id, and three global actions obtained from
 * MobileNavigationDirections.
 */
package com.calnobex.mandarin.ui.vocabulary;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;
import com.calnobex.mandarin.R;

public class VocabularyFragmentDirections {
  private VocabularyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVocabularyFragmentToWordFragment() {
    // ActionOnlyNavDirections supplies only the action id and an empty argument bundle, so this
    // route passes no data to its target.
    return new ActionOnlyNavDirections(R.id.action_vocabularyFragment_to_wordFragment);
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
