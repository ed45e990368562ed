/*
 * String key naming MineViewModel for KeyModule; the unassigned field keeps the type referenced.
 */
package com.beldalia.tooclechat.viewmodel;

public final class MineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.MineViewModel";
  static MineViewModel keepFieldType;
}
