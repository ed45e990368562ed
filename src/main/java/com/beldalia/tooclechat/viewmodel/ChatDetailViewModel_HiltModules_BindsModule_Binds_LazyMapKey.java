/*
 * Fully qualified ChatDetailViewModel name kept as a string map key, paired with keepFieldType's
 * type.
 */
package com.beldalia.tooclechat.viewmodel;

public final class ChatDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChatDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.ChatDetailViewModel";
}
