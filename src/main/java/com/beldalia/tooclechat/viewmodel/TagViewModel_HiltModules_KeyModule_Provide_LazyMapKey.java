/*
 * Holds the same key string as the binds side, so both must equal TagViewModel's fully qualified
 * name.
 */
package com.beldalia.tooclechat.viewmodel;

/**
 * Holds the key name of {@link TagViewModel} in Hilt's lazy class-key map.
 */
public final class TagViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TagViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.TagViewModel";
}
