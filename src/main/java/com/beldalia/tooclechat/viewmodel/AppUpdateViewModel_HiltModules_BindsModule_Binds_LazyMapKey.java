/*
 * Holds AppUpdateViewModel's fully qualified class name as a string, beside a field declared with
 * that type.
 */
package com.beldalia.tooclechat.viewmodel;

public final class AppUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.AppUpdateViewModel";

  static AppUpdateViewModel keepFieldType;
}
