/*
 * Captures a larger set of values for one of two no-argument actions. The AI shop preview click
 * uses a view model, scope, context, three states, a sheet and text. The business card camera
 * action uses a permission manager, two launchers, context and four states. The untyped owner,
 * runner, sheetOrLauncher and extra slots change meaning with variant, and invoke casts them back
 * to match the constructor that ran.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.MutableState;

import com.beldalia.tooclechat.viewmodel.AiShopViewModel;
import com.beldalia.tooclechat.widget.PermissionManager;

import kotlinx.coroutines.CoroutineScope;

import x6.a_2;

/** AI shop preview or business card camera action; {@code variant} picks the target. */
public final class AiShopPermissionAction implements a_2 {

    public final int variant;

    public final MutableState firstState;

    /**
     * The view model in variant 0, the permission manager in variant 1.
     */
    public final Object owner;

    /**
     * The coroutine scope in variant 0, the first launcher in variant 1.
     */
    public final Object runner;

    public final MutableState secondState;

    public final Context context;

    /**
     * The bottom sheet state in variant 0, the second launcher in variant 1.
     */
    public final Object sheetOrLauncher;

    public final MutableState thirdState;

    /**
     * The preview text in variant 0, the fourth state in variant 1.
     */
    public final Object extra;

    public AiShopPermissionAction(AiShopViewModel viewModel, CoroutineScope scope, Context context, MutableState firstState, MutableState secondState, BottomSheetScaffoldState sheetState, String text, MutableState thirdState) {
        this.variant = 0;
        this.owner = viewModel;
        this.runner = scope;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.sheetOrLauncher = sheetState;
        this.extra = text;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState secondState = this.secondState;
                BottomSheetScaffoldState sheetState = (BottomSheetScaffoldState) this.sheetOrLauncher;
                return AiShopCreateScreenKt.onPreviewClick((AiShopViewModel) this.owner, (CoroutineScope) this.runner, this.context, this.firstState, secondState, sheetState, (String) this.extra, this.thirdState);
            }
            default: {
                Context context = this.context;
                d.i secondLauncher = (d.i) this.sheetOrLauncher;
                // The first state is passed ahead of the permission manager, unlike the field
                // order, and the fourth state comes back out of extra.
                return EditBusinessCardViewKt.onCameraAccessGranted(this.firstState, (PermissionManager) this.owner, (d.i) this.runner, this.secondState, context, secondLauncher, this.thirdState, (MutableState) this.extra);
            }
        }
    }

    /**
     * Fixes variant 1 and spreads the two launchers over runner and sheetOrLauncher.
     */
    public AiShopPermissionAction(MutableState firstState, PermissionManager permissionManager, d.i launcher, MutableState secondState, Context context, d.i secondLauncher, MutableState thirdState, MutableState fourthState) {
        this.variant = 1;
        this.firstState = firstState;
        this.owner = permissionManager;
        this.runner = launcher;
        this.secondState = secondState;
        this.context = context;
        this.sheetOrLauncher = secondLauncher;
        this.thirdState = thirdState;
        this.extra = fourthState;
    }
}
