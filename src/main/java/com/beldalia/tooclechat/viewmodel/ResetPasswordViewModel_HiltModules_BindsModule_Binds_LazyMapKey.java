/*
 * Stores ResetPasswordViewModel's fully qualified name as the lazy map key; the literal must
 * change whenever the class is renamed or moved.
 */
package com.beldalia.tooclechat.viewmodel;

/**
 * Holds the key name of {@link ResetPasswordViewModel} in Hilt's lazy class-key map.
 */
public final class ResetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ResetPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.ResetPasswordViewModel";
}
