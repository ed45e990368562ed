/*
 * Single-argument change handler whose two constructors set kind and decide what state and
 * callback hold. Kind 0 keeps a MutableState and passes a TextFieldValue with the index to
 * onInputValueChange in the business card editor. Kind 1 keeps a List and passes a Boolean with
 * the index to toggleItemSelection.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

public final class TextChangeLambda implements x6.c_2 {
    public final int kind;

    public final int index;
    public final k6.f_2 callback;
    public final Object state;

    public TextChangeLambda(MutableState state, x6.c_2 callback, int index) {
        this.kind = 0;
        this.index = index;
        this.callback = callback;
        this.state = state;
    }


    /**
     * This constructor takes its parameters in a different order from the first one: the list
     * comes first and the callback last.
     */
    public TextChangeLambda(List items, int index, x6.e_2 callback) {
        this.kind = 1;
        this.callback = callback;
        this.state = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1) {
        Object onInputValueChange;
        int kind = this.kind;
        switch(kind) {
            case 0:
                onInputValueChange = EditBusinessCardViewKt.onInputValueChange(this.index, (x6.c_2) this.callback, (MutableState) this.state, (TextFieldValue) p1);
                break;
            default:
                // Here p1 must be a non-null Boolean, while kind 0 expects a TextFieldValue.
                onInputValueChange = TagRemarkViewKt$WaterfallLayout$itemProvider$1.toggleItemSelection((x6.e_2) this.callback, (List) this.state, this.index, ((Boolean) p1).booleanValue());
                break;
        }
        return onInputValueChange;
    }
}
