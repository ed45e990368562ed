/*
 * Captures two mutable states and a selector, and on a no-argument invoke passes the pair, always
 * in constructor order, to one of fifteen state actions across the camera, chat, business card,
 * file picker, login, mine and tag-list screens. The fields hold references to the caller's state
 * objects, so whatever the chosen action does to them is seen by every other holder of those same
 * objects.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

public final class MutableStateActionLambda implements x6.a_2 {
    public final int kind;
    public final MutableState state;
    public final MutableState state1;

    public MutableStateActionLambda(MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.state = mutableState;
        this.state1 = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Kinds 8 through 13 map to the first six tag-list pair actions in order; for example kind
        // 10 calls the third.
        switch (this.kind) {
            case 0:
                return CameraScreenKt.cameraStatesAction(this.state, this.state1);
            case 1:
                return ChatKt.chatStatesActionFirst(this.state, this.state1);
            case 2:
                return ChatKt.chatStatesActionSecond(this.state, this.state1);
            case 3:
                return EditBusinessCardViewKt.editBusinessCardStatesAction(this.state, this.state1);
            case 4:
                return FilePickerScreenKt.filePickerStatesAction(this.state, this.state1);
            case 5:
                return LoginViewKt.loginStatePairAction(this.state, this.state1);
            case 6:
                return MineViewKt.mineStatesActionFirst(this.state, this.state1);
            case 7:
                return MineViewKt.mineStatesActionSecond(this.state, this.state1);
            case 8:
                return TagListScreenKt.tagListStatePairActionFirst(this.state, this.state1);
            case 9:
                return TagListScreenKt.tagListStatePairActionSecond(this.state, this.state1);
            case 10:
                return TagListScreenKt.tagListStatePairActionThird(this.state, this.state1);
            case 11:
                return TagListScreenKt.tagListStatePairActionFourth(this.state, this.state1);
            case 12:
                return TagListScreenKt.tagListStatePairActionFifth(this.state, this.state1);
            case 13:
                return TagListScreenKt.tagListStatePairActionSixth(this.state, this.state1);
            // Any kind of 14 or more, or a negative kind, runs the seventh tag-list pair action.
            default:
                return TagListScreenKt.tagListStatePairActionSeventh(this.state, this.state1);
        }
    }
}
