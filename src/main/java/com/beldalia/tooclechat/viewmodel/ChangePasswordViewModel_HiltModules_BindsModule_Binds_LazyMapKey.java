/*
 * Holds ChangePasswordViewModel's fully qualified name as a map key string, which must match that
 * class.
 */
package com.beldalia.tooclechat.viewmodel;

public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChangePasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.ChangePasswordViewModel";
}
