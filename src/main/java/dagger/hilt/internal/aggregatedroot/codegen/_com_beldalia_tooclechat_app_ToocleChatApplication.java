/*
 * Hilt aggregation record of the application root: ToocleChatApplication (@HiltAndroidApp) is
 * the root whose component tree ToocleChatApplication_ComponentTreeDeps lists.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "com.beldalia.tooclechat.app.ToocleChatApplication",
    rootPackage = "com.beldalia.tooclechat.app",
    originatingRoot = "com.beldalia.tooclechat.app.ToocleChatApplication",
    originatingRootPackage = "com.beldalia.tooclechat.app",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "ToocleChatApplication",
    originatingRootSimpleNames = "ToocleChatApplication"
)
public class _com_beldalia_tooclechat_app_ToocleChatApplication {
}
