/*
 * String key naming MyCardViewModel for the binding; the unassigned static field keeps the type
 * referenced.
 */
package com.beldalia.tooclechat.viewmodel;

public final class MyCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.MyCardViewModel";
  static MyCardViewModel keepFieldType;
}
