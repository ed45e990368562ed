/*
 * Stores ChangePasswordViewModel's fully qualified name as the key set's string, matching
 * keepFieldType's class.
 */
package com.beldalia.tooclechat.viewmodel;

public final class ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChangePasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.ChangePasswordViewModel";
}
