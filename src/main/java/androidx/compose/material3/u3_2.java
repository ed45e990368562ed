/*
 * Captures the arguments of one of three deferred calls, each run later with a Composer and an
 * Integer. Variant 0 goes to ScaffoldKt.a, variant 1 to MessageViewKt.recomposeMessageList, and
 * variant 2 to DiscoverCardsKt.recomposeProductCard. The fields first to sixth hold different
 * types in each variant, and each constructor takes them in its own order. invoke casts every
 * field back to its stored type and passes the fields in that constructor's order, then the
 * composer and the call-time int.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beldalia.tooclechat.model.DiscoverProductItem;
import com.beldalia.tooclechat.ui.MessageViewKt;
import com.beldalia.tooclechat.ui.discover.DiscoverCardsKt;
import com.beldalia.tooclechat.viewmodel.MessageViewModel;

import java.util.List;

import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.TernaryLambda;
import functions.UnaryLambda;

public final class u3_2 implements BinaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int changedBits;
    public final int defaultBits;

    /**
     * changedBits comes first here, and invoke also passes it first to ScaffoldKt.a. In this
     * variant fifth holds a TernaryLambda and sixth a WindowInsets.
     */
    public u3_2(int changedBits, BinaryLambda first, TernaryLambda fifth, BinaryLambda second, BinaryLambda third, WindowInsets sixth, BinaryLambda fourth, int defaultBits) {
        this.variant = 0;
        this.changedBits = changedBits;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.sixth = sixth;
        this.fourth = fourth;
        this.defaultBits = defaultBits;
    }

    /**
     * first holds a BinaryLambda, fifth a List and sixth a UnaryLambda. invoke casts fifth to a
     * raw List, so its element types are not checked here.
     */
    public u3_2(Modifier second, MessageViewModel third, LazyListState fourth, BinaryLambda first, List fifth, UnaryLambda sixth, int changedBits, int defaultBits) {
        this.variant = 1;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Three NullaryLambda values go in third to fifth, and the Modifier goes in sixth, the last
     * object slot.
     */
    public u3_2(DiscoverProductItem first, String second, NullaryLambda third, NullaryLambda fourth, NullaryLambda fifth, Modifier sixth, int changedBits, int defaultBits) {
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Only the constructors set variant, to 0, 1 or 2, so the default branch serves variant 2.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                int physical = ((Integer) p2).intValue();
                BinaryLambda fourthSlot = (BinaryLambda) this.fourth;
                int defaults = this.defaultBits;
                // fourth is passed after sixth, as in the constructor's parameter list rather than
                // in field order.
                return ScaffoldKt.a(this.changedBits, (BinaryLambda) this.first, (TernaryLambda) this.fifth, (BinaryLambda) this.second, (BinaryLambda) this.third, (WindowInsets) this.sixth, fourthSlot, defaults, composer, physical);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int physical = ((Integer) p2).intValue();
                int changed = this.changedBits;
                int defaults = this.defaultBits;
                // For example, an instance built with (modifier, viewModel, listState, lambda,
                // items, callback, 3, 0) calls recomposeMessageList(modifier, viewModel,
                // listState, lambda, items, callback, 3, 0, composer, p2).
                return MessageViewKt.recomposeMessageList((Modifier) this.second, (MessageViewModel) this.third, (LazyListState) this.fourth, (BinaryLambda) this.first, (List) this.fifth, (UnaryLambda) this.sixth, changed, defaults, composer, physical);
            }
            default: {
                Composer composer = (Composer) p1;
                int physical = ((Integer) p2).intValue();
                DiscoverProductItem product = (DiscoverProductItem) this.first;
                NullaryLambda thirdAction = (NullaryLambda) this.third;
                NullaryLambda fourthAction = (NullaryLambda) this.fourth;
                NullaryLambda fifthAction = (NullaryLambda) this.fifth;
                int changed = this.changedBits;
                int defaults = this.defaultBits;
                return DiscoverCardsKt.recomposeProductCard(product, (String) this.second, thirdAction, fourthAction, fifthAction, (Modifier) this.sixth, changed, defaults, composer, physical);
            }
        }
    }
}
