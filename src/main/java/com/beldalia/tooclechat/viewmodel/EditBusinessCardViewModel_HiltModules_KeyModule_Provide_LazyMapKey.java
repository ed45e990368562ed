/*
 * EditBusinessCardViewModel's fully qualified name, used as the key set's string key and matching
 * keepFieldType.
 */
package com.beldalia.tooclechat.viewmodel;

public final class EditBusinessCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EditBusinessCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel";
}
