/*
 * String key naming LoginViewModel; the unassigned static field keeps the type referenced.
 */
package com.beldalia.tooclechat.viewmodel;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.LoginViewModel";
  static LoginViewModel keepFieldType;
}
