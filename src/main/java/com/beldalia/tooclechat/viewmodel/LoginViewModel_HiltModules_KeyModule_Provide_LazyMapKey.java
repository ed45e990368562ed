/*
 * String key naming LoginViewModel for KeyModule; the unassigned field keeps the type referenced.
 */
package com.beldalia.tooclechat.viewmodel;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.LoginViewModel";
  static LoginViewModel keepFieldType;
}
