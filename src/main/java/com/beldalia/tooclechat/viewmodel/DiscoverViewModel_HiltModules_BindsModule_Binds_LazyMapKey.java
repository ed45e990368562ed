/*
 * Map key string holding DiscoverViewModel's fully qualified name, matching keepFieldType's type.
 */
package com.beldalia.tooclechat.viewmodel;

public final class DiscoverViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DiscoverViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.DiscoverViewModel";
}
