/*
 * DiscoverViewModel's fully qualified name as the key set's string key, consistent with
 * keepFieldType.
 */
package com.beldalia.tooclechat.viewmodel;

public final class DiscoverViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DiscoverViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.DiscoverViewModel";
}
