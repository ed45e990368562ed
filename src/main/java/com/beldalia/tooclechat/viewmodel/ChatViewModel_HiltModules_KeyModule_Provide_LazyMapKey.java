/*
 * ChatViewModel's fully qualified name as the key set's string key, matching keepFieldType.
 */
package com.beldalia.tooclechat.viewmodel;

public final class ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChatViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.ChatViewModel";
}
