/*
 * Holds the same key string as the binds side, and must stay equal to RegisterViewModel's fully
 * qualified name.
 */
package com.beldalia.tooclechat.viewmodel;

/**
 * Holds the key name of {@link RegisterViewModel} in Hilt's lazy class-key map.
 */
public final class RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.RegisterViewModel";
}
