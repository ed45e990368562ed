/*
 * String key carrying ChatDetailViewModel's fully qualified name for the key set, matching
 * keepFieldType.
 */
package com.beldalia.tooclechat.viewmodel;

public final class ChatDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChatDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.ChatDetailViewModel";
}
