/*
 * Holds TagViewModel's fully qualified name as a string key; keep it in step with the class's
 * package and name.
 */
package com.beldalia.tooclechat.viewmodel;

/**
 * Holds the key name of {@link TagViewModel} in Hilt's lazy class-key map.
 */
public final class TagViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TagViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.TagViewModel";
}
