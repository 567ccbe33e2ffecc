/*
 * Lets the word screen reach the pay, login and active destinations by returning whatever
 * MobileNavigationDirections builds for each one, while a private constructor keeps the class
 * purely static.
 */
package com.calnobex.mandarin.ui.word;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calnobex.mandarin.MobileNavigationDirections;

public class WordFragmentDirections {
  private WordFragmentDirections() {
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
