/*
 * Holds SplashViewModel's fully qualified name as a plain string; a rename or move requires
 * editing it.
 */
package com.beldalia.tooclechat.viewmodel;

/**
 * Holds the key name of {@link SplashViewModel} in Hilt's lazy class-key map.
 */
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.SplashViewModel";
}
