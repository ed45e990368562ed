/*
 * Holds the arguments of one of two composable calls and runs them again when invoked with a
 * Composer and an int. The first constructor fixes the selector at 0 and fills the fields for
 * TextFieldKt.b. The second fixes it at 1 and fills them for
 * DiscoverMessageBlockKt.discoverMessageBlock, which is reached through the default branch. The
 * two layouts share fields with different meanings, so many fields are typed Object or
 * ListStateHolder and cast back in invoke. Each cast matches the type of the parameter that the
 * matching constructor stored in that field, so the casts cannot fail for an instance built
 * through either constructor.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beldalia.tooclechat.ui.discover.DiscoverMessageBlockKt;
import com.beldalia.tooclechat.viewmodel.DiscoverViewModel;

import java.util.Map;

import base.ListStateHolder;

import lambdas.BinaryLambda;
import lambdas.NullaryLambda;
import lambdas.TernaryLambda;
import lambdas.UnaryLambda;

public final class Y4_2 implements BinaryLambda {
    public final int a;
    /**
     * Holds the Modifier for selector 0 and the message for selector 1.
     */
    public final Object f;
    public final BinaryLambda c;
    public final ListStateHolder g;
    /**
     * Receives the TernaryLambda for selector 0 and the reply callback for selector 1, so its
     * declared type must accept both.
     */
    public final ListStateHolder n;
    public final ListStateHolder h;
    public final ListStateHolder i;
    public final ListStateHolder j;
    public final ListStateHolder k;
    public final boolean b;
    public final Object o;
    public final Object p;
    public final ListStateHolder l;
    public final ListStateHolder m;
    public final Object q;
    public final int d;
    public final int e;

    public Y4_2(Modifier modifier, BinaryLambda leadingIcon, BinaryLambda trailingContent, TernaryLambda prefix, BinaryLambda suffix, BinaryLambda supporting, BinaryLambda container, BinaryLambda decoration, boolean enabled, TextFieldLabelPosition labelPosition, FloatProducer floatProducer, BinaryLambda placeholder, BinaryLambda trailingIcon, PaddingValues contentPadding, int changed, int changed1) {
        // The selector is fixed here rather than passed in, so this layout always reaches
        // TextFieldKt.b.
        this.a = 0;
        this.f = modifier;
        this.c = leadingIcon;
        this.g = trailingContent;
        this.n = prefix;
        this.h = suffix;
        this.i = supporting;
        this.j = container;
        this.k = decoration;
        this.b = enabled;
        this.o = labelPosition;
        this.p = floatProducer;
        this.l = placeholder;
        this.m = trailingIcon;
        this.q = contentPadding;
        this.d = changed;
        this.e = changed1;
    }

    public Y4_2(DiscoverViewModel.Message message, boolean enabled, UnaryLambda onClick, UnaryLambda onLongClick, UnaryLambda onAvatarClick, UnaryLambda onImageClick, UnaryLambda onLinkClick, BinaryLambda content, NullaryLambda onExpand, NullaryLambda onCollapse, UnaryLambda onReply, UnaryLambda onShare, Map extras, UnaryLambda onReact, int changed, int changed1) {
        // Fixed at 1. invoke treats every non-zero value the same way, so this instance goes to
        // the default branch.
        this.a = 1;
        this.f = message;
        this.b = enabled;
        this.g = onClick;
        this.h = onLongClick;
        this.i = onAvatarClick;
        this.j = onImageClick;
        this.k = onLinkClick;
        this.c = content;
        this.l = onExpand;
        this.m = onCollapse;
        this.n = onReply;
        this.o = onShare;
        this.p = extras;
        this.q = onReact;
        this.d = changed;
        this.e = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.a;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (selector) {
            case 0:
                // The fields are read in parameter order rather than letter order: g, n, h follow
                // c because trailingContent, prefix and suffix were stored there.
                return TextFieldKt.b((Modifier) this.f, this.c, (BinaryLambda) this.g, (TernaryLambda) this.n, (BinaryLambda) this.h, (BinaryLambda) this.i, (BinaryLambda) this.j, (BinaryLambda) this.k, this.b, (TextFieldLabelPosition) this.o, (FloatProducer) this.p, (BinaryLambda) this.l, (BinaryLambda) this.m, (PaddingValues) this.q, this.d, this.e, composer, intValue);
            default:
                // The named locals only restore readable types. They are passed in the second
                // constructor's parameter order, and the enabled flag is read straight from b.
                DiscoverViewModel.Message message = (DiscoverViewModel.Message) this.f;
                UnaryLambda onClick = (UnaryLambda) this.g;
                UnaryLambda onLongClick = (UnaryLambda) this.h;
                UnaryLambda onAvatarClick = (UnaryLambda) this.i;
                UnaryLambda onImageClick = (UnaryLambda) this.j;
                UnaryLambda onLinkClick = (UnaryLambda) this.k;
                BinaryLambda content = this.c;
                NullaryLambda onExpand = (NullaryLambda) this.l;
                NullaryLambda onCollapse = (NullaryLambda) this.m;
                UnaryLambda onReply = (UnaryLambda) this.n;
                UnaryLambda onShare = (UnaryLambda) this.o;
                Map extras = (Map) this.p;
                UnaryLambda onReact = (UnaryLambda) this.q;
                int changed = this.d;
                int changed1 = this.e;
                return DiscoverMessageBlockKt.discoverMessageBlock(message, this.b, onClick, onLongClick, onAvatarClick, onImageClick, onLinkClick, content, onExpand, onCollapse, onReply, onShare, extras, onReact, changed, changed1, composer, intValue);
        }
    }
}
