/*
 * Holds RegisterViewModel's fully qualified name as a plain string key; renaming or moving the
 * class means changing this literal too.
 */
package com.beldalia.tooclechat.viewmodel;

/**
 * Holds the key name of {@link RegisterViewModel} in Hilt's lazy class-key map.
 */
public final class RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.RegisterViewModel";
}
