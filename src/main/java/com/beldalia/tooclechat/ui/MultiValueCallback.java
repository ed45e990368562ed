/*
 * Takes a single value at invoke time and, based only on the kind fixed at construction, casts it
 * and passes it to one of seven screen handlers; the instance holds no other state.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.model.Friend;
import com.beldalia.tooclechat.model.TagFriend;
import com.beldalia.tooclechat.utils.Stickers;

import java.util.List;

public final class MultiValueCallback implements x6.c_2 {
    public final int kind;

    public MultiValueCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Unboxing with booleanValue means a null value throws NullPointerException and a
                // non-Boolean value throws ClassCastException, so neither reaches the handler.
                return LoginViewKt.loginToggleAction(((Boolean) value).booleanValue());
            case 1:
                return MessageViewKt.messageToggleAction(((Boolean) value).booleanValue());
            case 2:
                return MessageViewKt.messageTextPartAction((Stickers.Part.Text) value);
            case 3:
                return RegisterViewKt.registerListAction((List) value);
            case 4:
                return TagListScreenKt.tagFriendAction((TagFriend) value);
            case 5:
                return TagListScreenKt.tagListFriendAction((Friend) value);
            default:
                return TagRemarkViewKt.tagRemarkTextAction((String) value);
        }
    }
}
