/*
 * Wraps one captured NullaryLambda with a kind number so a single class can serve many different
 * no-argument click, retry, back and dismiss callbacks. These span the message, Mine, scan, search
 * and tag-list screens. On invoke the stored action is handed unchanged to the selected helper,
 * and that helper's result is returned, so what runs is decided by the helper and the action
 * together.
 */
package com.beldalia.tooclechat.ui;

/**
 * Zero-argument callback that forwards a captured callback to the screen helper selected by
 * {@code kind}.
 */
public final class NestedActionDispatcher implements functions.NullaryLambda {

    /**
     * Selects which extracted helper function this dispatcher delegates to.
     */
    public final int kind;

    /**
     * The single captured value passed to the dispatched helper.
     */
    public final functions.NullaryLambda action;

    /**
     * Unlike the two-value dispatchers, this constructor takes kind first and the action second.
     */
    public NestedActionDispatcher(int kind, functions.NullaryLambda action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // No cast is needed in any branch, because the field is already typed as a
                // NullaryLambda.
                return MessageViewKt.invokeTokenErrorClick(action);
            case 1:
                return MessageViewKt.invokeRetryClick(action);
            case 2:
                return MineViewKt.invokeCallback(action);
            case 3:
                return MineViewKt.invokeOnClick(action);
            case 4:
                return ScanScreenKt.invokeCallback(action);
            case 5:
                return SearchScreenKt.onBackPressed(action);
            case 6:
                return TagListScreenKt.tagNameBottomSheetAction(action);
            case 7:
                return TagListScreenKt.onUntagSummaryClick(action);
            case 8:
                return TagListScreenKt.onFriendRowClick(action);
            case 9:
                return TagListScreenKt.runTagRowAction(action);
            case 10:
                return TagListScreenKt.onUntagListAction(action);
            case 11:
                return TagListScreenKt.addFriendsToTagPageCallback(action);
            case 12:
                return TagListScreenKt.onActionSheetItemClick(action);
            case 13:
            // Kind 13 and any number outside 0 to 12 end here, on the tag picker dismissal helper.
            default:
                return TagListScreenKt.onTagPickerDismiss(action);
        }
    }
}
