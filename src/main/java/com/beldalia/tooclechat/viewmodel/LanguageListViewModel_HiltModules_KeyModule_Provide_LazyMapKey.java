/*
 * String key naming LanguageListViewModel for KeyModule; the unassigned static field keeps the
 * type referenced.
 */
package com.beldalia.tooclechat.viewmodel;

public final class LanguageListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.LanguageListViewModel";
  static LanguageListViewModel keepFieldType;
}
