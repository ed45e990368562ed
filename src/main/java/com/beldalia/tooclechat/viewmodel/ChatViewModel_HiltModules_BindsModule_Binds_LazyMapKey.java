/*
 * String map key holding ChatViewModel's fully qualified name, tied to keepFieldType's type.
 */
package com.beldalia.tooclechat.viewmodel;

public final class ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChatViewModel keepFieldType;

  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.ChatViewModel";
}
