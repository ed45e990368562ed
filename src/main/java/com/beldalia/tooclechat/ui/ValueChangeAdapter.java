/*
 * Binds a state and a callback to one of three value-change functions. invoke casts the incoming
 * value to a Boolean, String or List by variant and forwards it with the pair. The state comes
 * before the callback for the agreement target and after it for the other two.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

import java.util.List;

import x6.c_2;

/** Value change handlers bound to a state and a callback; {@code variant} picks the target. */
public final class ValueChangeAdapter implements c_2 {

    public final int variant;

    public final MutableState state;

    public final c_2 callback;

    /**
     * Fixes variant 0, the agreement checkbox, whose incoming value must be a Boolean.
     */
    public ValueChangeAdapter(MutableState state, c_2 callback) {
        this.variant = 0;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0: {
                boolean checked = (Boolean) value;
                // The checked flag is passed last, after the state and callback.
                return RegisterViewKt.onAgreementCheckedChange(this.state, this.callback, checked);
            }
            case 1: {
                String query = (String) value;
                return SearchScreenKt.onQueryChange(this.callback, this.state, query);
            }
            default: {
                List tags = (List) value;
                return TagListScreenKt.onTagsChange(this.callback, this.state, tags);
            }
        }
    }

    /**
     * Other variants: 1 passes the value as a search query string, and any other value passes it
     * as a tag list.
     */
    public ValueChangeAdapter(c_2 callback, MutableState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }
}
