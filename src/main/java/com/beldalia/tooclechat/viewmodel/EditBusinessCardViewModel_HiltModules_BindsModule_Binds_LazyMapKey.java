/*
 * String key holding EditBusinessCardViewModel's fully qualified name, kept consistent with
 * keepFieldType's declared type.
 */
package com.beldalia.tooclechat.viewmodel;

public final class EditBusinessCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditBusinessCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel";
}
