/*
 * Zero-argument callback that gets its value from one of thirteen factory functions on the scan
 * and tag list screens, chosen by the kind fixed at construction. It holds no other state, so the
 * same kind always calls the same factory. Each call returns whatever that factory returns, and
 * nothing is cached here.
 */
package com.beldalia.tooclechat.ui;

public final class ScreenActionLambda implements x6.a_2 {
    public final int kind;

    public ScreenActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kinds 0 and 1 call into ScanScreenKt and 2 through 11 into TagListScreenKt; any value
        // outside 0 to 11, such as 12 or -1, reaches default and calls rememberTagPickerState.
        switch(this.kind) {
            case 0:
                result = ScanScreenKt.createNullState();
                break;
            case 1:
                result = ScanScreenKt.createNullStringState();
                break;
            case 2:
                result = TagListScreenKt.createTagListState3();
                break;
            case 3:
                result = TagListScreenKt.rememberTagListState();
                break;
            case 4:
                result = TagListScreenKt.createTagSheetState();
                break;
            case 5:
                result = TagListScreenKt.createTagListState2();
                break;
            case 6:
                result = TagListScreenKt.createTagListState4();
                break;
            case 7:
                result = TagListScreenKt.createTagFriendListState();
                break;
            case 8:
                result = TagListScreenKt.createTagListState();
                break;
            case 9:
                result = TagListScreenKt.rememberTagNameState();
                break;
            case 10:
                result = TagListScreenKt.createUntagSearchState();
                break;
            case 11:
                result = TagListScreenKt.createAddFriendsState();
                break;
            default:
                result = TagListScreenKt.rememberTagPickerState();
                break;
        }
        return result;
    }
}
