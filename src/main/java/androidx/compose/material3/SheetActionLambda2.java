/*
 * Wraps a sheet state, a coroutine scope and a block into a no-argument action that calls one of
 * two modal bottom sheet helpers and returns that helper's result.
 */
package androidx.compose.material3;

import kotlinx.coroutines.CoroutineScope;

import functions.NullaryLambda;

public final class SheetActionLambda2 implements NullaryLambda {
    public final NullaryLambda content;
    public final SheetState sheetState;
    public final CoroutineScope scope;
    public final int kind;

    // Kind 0 (sheet, block, scope)
    public SheetActionLambda2(SheetState sheetState, NullaryLambda block, CoroutineScope scope) {
        this.kind = 0;
        this.sheetState = sheetState;
        this.content = block;
        this.scope = scope;
    }

    // Kind 1 (sheet, scope, block)
    public SheetActionLambda2(SheetState sheetState, CoroutineScope scope, NullaryLambda block) {
        // Both constructors take the same three values and differ only in parameter order; that
        // order alone decides the kind, and both branches pass the values as (sheetState, scope,
        // content).
        this.kind = 1;
        this.sheetState = sheetState;
        this.scope = scope;
        this.content = block;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ModalBottomSheetKt$ModalBottomSheetContent$7$2$1.a(
                        sheetState, scope, content
                );
            }
            default: {
                // Every kind other than 0 reaches this branch, but the constructors only ever
                // produce kind 1 here.
                return ModalBottomSheetKt.i(
                        sheetState, scope, content
                );
            }
        }
    }
}
