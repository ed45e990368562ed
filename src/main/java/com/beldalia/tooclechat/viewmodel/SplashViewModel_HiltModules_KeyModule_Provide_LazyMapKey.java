/*
 * Uses the same key literal as the binds side, matching SplashViewModel's fully qualified name.
 */
package com.beldalia.tooclechat.viewmodel;

/**
 * Holds the key name of {@link SplashViewModel} in Hilt's lazy class-key map.
 */
public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.SplashViewModel";
}
