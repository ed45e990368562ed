/*
 * Wraps one captured object and a selector, and on a no-argument invoke casts that object to
 * whatever the selected branch expects and calls the matching screen action with it. Depending on
 * kind, that can be a view model, a Context, a FocusRequester, a coroutine scope or a
 * MutableIntState. Because the single field is typed Object, the pairing of kind and value is
 * checked only when invoke runs, as a ClassCastException.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import com.beldalia.tooclechat.viewmodel.AddFriendViewModel;
import com.beldalia.tooclechat.viewmodel.AiShopViewModel;
import com.beldalia.tooclechat.viewmodel.ChatDetailViewModel;
import com.beldalia.tooclechat.viewmodel.ContactViewModel;
import com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel;
import com.beldalia.tooclechat.viewmodel.LoginViewModel;
import com.beldalia.tooclechat.viewmodel.MyCardViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelActionLambda implements x6.a_2 {
    public final int kind;
    public final Object value;

    /**
     * The constructor accepts any object; for example kind 8 must receive a FocusRequester and
     * kind 11 a CoroutineScope for invoke to succeed.
     */
    public ViewModelActionLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ContactViewKt$ContactListView$9$5$1.a((ContactViewModel) this.value);
            case 1:
                return MessageViewKt$MessageList$1$1.a((State) this.value);
            case 2:
                return AddFriendScreenKt.addFriendViewModelAction((AddFriendViewModel) this.value);
            case 3:
                return AiShopLangConfigScreenKt.aiShopLangConfigViewModelAction((AiShopViewModel) this.value);
            case 4:
                return AlbumPickerScreenKt.albumPickerContextAction((Context) this.value);
            case 5:
                return ChatDetailScreenKt.chatDetailViewModelAction((ChatDetailViewModel) this.value);
            case 6:
                return ChatKt.chatCallbackAction((x6.c_2) this.value);
            case 7:
                return EditBusinessCardViewKt.editBusinessCardViewModelAction((EditBusinessCardViewModel) this.value);
            case 8:
                return EditBusinessCardViewKt.editBusinessCardRequestFocus((FocusRequester) this.value);
            case 9:
                return JindongAppKt.jindongIntStateAction((MutableIntState) this.value);
            case 10:
                return LoginViewKt.loginViewModelAction((LoginViewModel) this.value);
            case 11:
                return MineViewKt.mineLaunchAction((CoroutineScope) this.value);
            case 12:
                return MyCardScreenKt.myCardViewModelAction((MyCardViewModel) this.value);
            // Every kind outside 0 to 12 casts the value to the waterfall item provider type, so a
            // wrong kind with an unrelated value fails here.
            default:
                return TagRemarkViewKt.waterfallItemProviderAction((TagRemarkViewKt$WaterfallLayout$itemProvider$1) this.value);
        }
    }
}
