/*
 * String key naming MineViewModel; the unassigned static field keeps the type referenced.
 */
package com.beldalia.tooclechat.viewmodel;

public final class MineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.MineViewModel";
  static MineViewModel keepFieldType;
}
