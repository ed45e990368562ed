/*
 * String map key with ContactViewModel's fully qualified name, matching keepFieldType's declared
 * type.
 */
package com.beldalia.tooclechat.viewmodel;

public final class ContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ContactViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.ContactViewModel";
}
