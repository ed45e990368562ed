/*
 * Gives FriendCardViewModel's qualified name as a string key; the unassigned static field keeps
 * that type referenced.
 */
package com.beldalia.tooclechat.viewmodel;

public final class FriendCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.FriendCardViewModel";
  static FriendCardViewModel keepFieldType;
}
