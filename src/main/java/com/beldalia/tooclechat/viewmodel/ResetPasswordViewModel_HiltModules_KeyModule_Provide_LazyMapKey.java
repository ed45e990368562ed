/*
 * Carries the same name string as the binds key, and both must match ResetPasswordViewModel's
 * fully qualified name.
 */
package com.beldalia.tooclechat.viewmodel;

/**
 * Holds the key name of {@link ResetPasswordViewModel} in Hilt's lazy class-key map.
 */
public final class ResetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ResetPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.ResetPasswordViewModel";
}
