/*
 * A single-argument callback with two unrelated uses, chosen by the constructor. Kind 0 receives a
 * SheetValue and passes it, together with the stored flags and lambdas, to SheetState.Companion.a.
 * Kind 1 receives a LazyListScope and has MessageViewKt.buildMessageListContent add the message
 * list to it. The fields are shared, so content is a NullaryLambda in kind 0 but a BinaryLambda in
 * kind 1, and items is a NullaryLambda or a List.
 */
package androidx.compose.material3;

import androidx.compose.foundation.lazy.LazyListScope;

import com.beldalia.tooclechat.ui.MessageViewKt;

import java.util.List;

import core.BaseLambda;

import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.UnaryLambda;

public final class LazyListContentLambda implements UnaryLambda {
    public final boolean flag;
    /**
     * Typed as BaseLambda so it can hold either constructor's first lambda; invoke casts it back
     * according to kind.
     */
    public final BaseLambda content;
    public final Object items;
    public final UnaryLambda onStateChange;
    public final boolean enabled;
    public final int kind;

    // Kind 0: invoked with a SheetValue
    public LazyListContentLambda(boolean visible,
                                  NullaryLambda contentFn,
                                  NullaryLambda headerFn,
                                  UnaryLambda transitionFn,
                                  boolean skipFirstLayout) {
        this.kind = 0;
        this.flag = visible;
        this.content = contentFn;
        this.items = headerFn;
        this.onStateChange = transitionFn;
        this.enabled = skipFirstLayout;
    }

    // Kind 1: invoked with a LazyListScope
    public LazyListContentLambda(BinaryLambda indexedBuilder,
                                  List items,
                                  boolean hasStickyHeader,
                                  UnaryLambda headerBuilder,
                                  boolean grouped) {
        this.kind = 1;
        this.content = indexedBuilder;
        this.items = items;
        this.flag = hasStickyHeader;
        this.onStateChange = headerBuilder;
        this.enabled = grouped;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0: {
                // The argument must be a SheetValue; it is passed fourth, between the header
                // lambda and the transition lambda.
                SheetValue sheetValue = (SheetValue) scope;
                NullaryLambda headerFn = (NullaryLambda) items;
                UnaryLambda transitionFn = onStateChange;
                SheetState.Companion companion = null;
                return companion.a(flag, (NullaryLambda) content, headerFn,
                        sheetValue, transitionFn, enabled);
            }
            default: {
                LazyListScope listScope = (LazyListScope) scope;
                // The scope goes last, after the builder, the item list, the sticky-header flag,
                // the header builder and the grouped flag, in the order the kind 1 constructor
                // stored them.
                return MessageViewKt.buildMessageListContent(
                        (BinaryLambda) content, (List) items,
                        flag, onStateChange,
                        enabled, listScope
                );
            }
        }
    }
}
