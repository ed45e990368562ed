/*
 * Gives FriendCardViewModel's qualified name as a string key for KeyModule; the unassigned static
 * field keeps the type referenced.
 */
package com.beldalia.tooclechat.viewmodel;

public final class FriendCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.FriendCardViewModel";
  static FriendCardViewModel keepFieldType;
}
