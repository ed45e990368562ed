/*
 * Fully qualified ContactViewModel name used as the key set's string key, paired with
 * keepFieldType.
 */
package com.beldalia.tooclechat.viewmodel;

public final class ContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContactViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.ContactViewModel";
}
