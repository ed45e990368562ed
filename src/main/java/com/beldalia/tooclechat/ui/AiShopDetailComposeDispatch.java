/*
 * Supplies the composable content for the shop-detail screen as a two-argument function. It
 * forwards the captured navigation controller, sheet state and two ints unchanged, plus the
 * composer and change mask the caller passes in. caseIndex 0 renders the screen content and any
 * other value renders the sheet content.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

/**
 * AiShopDetail Compose content dispatch.
 */
public final class AiShopDetailComposeDispatch implements x6.e_2 {
    public final int caseIndex;
    public final NavHostController navController;
    public final BottomSheetScaffoldState sheetState;
    /**
     * Both ints are fixed at construction and passed unchanged on every invocation. They do not
     * vary between recompositions of this instance.
     */
    public final int changed;
    public final int order;

    /**
     * Creates a Kotlin Compose lambda adaptor.
     *
     * @param controller  navigation controller captured by the Kotlin lambda
     * @param sheetState  {@code BottomSheetScaffold} state captured by the Kotlin lambda
     * @param changed     first int value forwarded to the composable
     * @param order       second int value forwarded to the composable
     * @param caseIndex   local discriminator identifying the Kotlin call site
     */
    public AiShopDetailComposeDispatch(NavHostController controller, BottomSheetScaffoldState sheetState, int changed, int order, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navController = controller;
        this.sheetState = sheetState;
        this.changed = changed;
        this.order = order;
    }

    /**
     * Invokes the captured Kotlin lambda.
     *
     * @param composer       Compose composer supplied by the runtime
     * @param composeChanged Compose {@code $changed} bit mask
     * @return result of the target function
     */
    @Override
    public Object invoke(Object composer, Object composeChanged) {
        // The (int) cast on an Object unboxes an Integer. A null mask throws NullPointerException
        // and a non-Integer throws ClassCastException. Only index 0 picks the screen content; all
        // other values fall through to the sheet content.
        if (caseIndex == 0) {
            return AiShopDetailScreenKt.detailScreenContent(navController, sheetState, changed, order, (Composer) composer, (int) composeChanged);
        }
        return AiShopDetailScreenKt.detailSheetContent(navController, sheetState, changed, order, (Composer) composer, (int) composeChanged);
    }
}
