/*
 * Stores AppUpdateViewModel's class name as a string for the key module, beside a field of that
 * type.
 */
package com.beldalia.tooclechat.viewmodel;

public final class AppUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.AppUpdateViewModel";

  static AppUpdateViewModel keepFieldType;
}
