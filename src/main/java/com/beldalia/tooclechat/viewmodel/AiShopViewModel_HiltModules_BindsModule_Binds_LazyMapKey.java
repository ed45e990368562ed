/*
 * Holds AiShopViewModel's fully qualified class name as a string, beside a field declared with
 * that type.
 */
package com.beldalia.tooclechat.viewmodel;

public final class AiShopViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.beldalia.tooclechat.viewmodel.AiShopViewModel";

  static AiShopViewModel keepFieldType;
}
