/*
 * Lets one class serve as many no-argument handlers that each act on a single state. These cover
 * the password visibility toggles, the scanner flashlight and dialogs, and the tag list dialogs,
 * menus, edit mode, member picker and selection. Only the variant differs between instances, so
 * each stored state must be the one its target expects.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

import x6.a_2;

/** Actions that update a single state; {@code variant} picks the target. */
public final class StateActionAdapter implements a_2 {

    /**
     * 0-1 are the register visibility toggles, 2-4 the scanner actions and 5-17 tag list actions;
     * any value from 18 up toggles select-all.
     */
    public final int variant;

    public final MutableState state;

    public StateActionAdapter(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return RegisterViewKt.togglePasswordVisible(this.state);
            case 1:
                return RegisterViewKt.toggleConfirmPasswordVisible(this.state);
            case 2:
                return ScanScreenKt.toggleFlashlight(this.state);
            case 3:
                return ScanScreenKt.dismissResultDialog(this.state);
            case 4:
                return ScanScreenKt.dismissPermissionDialog(this.state);
            case 5:
                // Show and hide actions use adjacent variants: 5/6, 7/8, 9/10, 11/12, 13/14 and
                // 15/16.
                return TagListScreenKt.showCreateTagDialog(this.state);
            case 6:
                return TagListScreenKt.hideCreateTagDialog(this.state);
            case 7:
                return TagListScreenKt.showRenameTagDialog(this.state);
            case 8:
                return TagListScreenKt.hideRenameTagDialog(this.state);
            case 9:
                return TagListScreenKt.showDeleteTagDialog(this.state);
            case 10:
                return TagListScreenKt.hideDeleteTagDialog(this.state);
            case 11:
                return TagListScreenKt.showTagMenu(this.state);
            case 12:
                return TagListScreenKt.hideTagMenu(this.state);
            case 13:
                return TagListScreenKt.enterEditMode(this.state);
            case 14:
                return TagListScreenKt.exitEditMode(this.state);
            case 15:
                return TagListScreenKt.showMemberPicker(this.state);
            case 16:
                return TagListScreenKt.hideMemberPicker(this.state);
            case 17:
                return TagListScreenKt.clearTagName(this.state);
            default:
                // Every number from 18 up lands here, so a new target needs its own case ahead of
                // the default.
                return TagListScreenKt.toggleSelectAll(this.state);
        }
    }
}
