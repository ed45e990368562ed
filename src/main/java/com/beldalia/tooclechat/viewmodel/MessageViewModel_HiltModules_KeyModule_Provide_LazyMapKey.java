/*
 * String key naming MessageViewModel for the key-set entry; the unassigned static field keeps the
 * type referenced.
 */
package com.beldalia.tooclechat.viewmodel;

public final class MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.MessageViewModel";
  static MessageViewModel keepFieldType;
}
