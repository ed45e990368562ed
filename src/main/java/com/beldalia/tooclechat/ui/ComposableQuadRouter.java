/*
 * Holds four captured values, a flags integer and an id. On each composable call it casts the four
 * values to the chosen target's parameter types and forwards them with the Composer and change
 * value. The general constructor accepts any id, while the second constructor is fixed to the
 * recomposeAgreementDialog branch.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import java.util.List;

public final class ComposableQuadRouter
implements x6.e_2 {
    public final Object $firstArg;
    public final Object $secondArg;
    public final Object $thirdArg;
    public final Object $fourthArg;
    public final int $flags;
    public final int $id;

    public ComposableQuadRouter(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int flags, int id) {
        this.$id = id;
        this.$firstArg = firstArg;
        this.$secondArg = secondArg;
        this.$thirdArg = thirdArg;
        this.$fourthArg = fourthArg;
        this.$flags = flags;
    }

    /**
     * Takes the fourth value first and sets id 3; invoke also passes fourthArg first, so the
     * argument order here matches the order the target receives.
     */
    public ComposableQuadRouter(x6.a_2 fourthArg, x6.a_2 firstArg, x6.a_2 secondArg, x6.a_2 thirdArg, int flags) {
        this.$id = 3;
        this.$fourthArg = fourthArg;
        this.$firstArg = firstArg;
        this.$secondArg = secondArg;
        this.$thirdArg = thirdArg;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (this.$id) {
            case 0 -> FilePickerScreenKt.placeSelector((List) this.$firstArg, (Place) this.$secondArg, (x6.c_2) this.$thirdArg, (x6.a_2) this.$fourthArg, this.$flags, (Composer) composer, (Integer) changed);
            case 1 -> {
                // Id 1 stores the selected string as the second value but passes it first, ahead
                // of the list held in the first field.
                String selected = (String) this.$secondArg;
                List list = (List) this.$firstArg;
                x6.c_2 onSelect = (x6.c_2) this.$thirdArg;
                x6.a_2 onDismiss = (x6.a_2) this.$fourthArg;
                int flags = this.$flags;
                yield EditBusinessCardViewKt.renderLanguagePicker(selected, list, onSelect, onDismiss, flags, (Composer) composer, (Integer) changed);
            }
            case 2 -> FriendCardScreenKt.showFriendCardScreen((NavHostController) this.$firstArg, (String) this.$secondArg, (String) this.$thirdArg, (BottomSheetScaffoldState) this.$fourthArg, this.$flags, (Composer) composer, (Integer) changed);
            // Reached for id 3 and for any id outside 0 to 2.
            default -> LoginViewKt.recomposeAgreementDialog((x6.a_2) this.$fourthArg, (x6.a_2) this.$firstArg, (x6.a_2) this.$secondArg, (x6.a_2) this.$thirdArg, this.$flags, (Composer) composer, (Integer) changed);
        };
    }
}
