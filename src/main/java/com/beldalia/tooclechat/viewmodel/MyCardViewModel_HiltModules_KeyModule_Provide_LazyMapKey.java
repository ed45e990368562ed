/*
 * String key naming MyCardViewModel for the key-set entry; the unassigned static field keeps the
 * type referenced.
 */
package com.beldalia.tooclechat.viewmodel;

public final class MyCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.MyCardViewModel";
  static MyCardViewModel keepFieldType;
}
