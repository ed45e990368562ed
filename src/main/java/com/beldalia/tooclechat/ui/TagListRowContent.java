/*
 * Holds the captured values for one of three composable bodies and forwards them when invoked with
 * a scope, a Composer and a changed-flags integer. Each constructor fixes variant and decides what
 * the untyped source and extra slots hold. invoke then casts those slots back according to the
 * same variant. A constructor and its switch branch therefore have to change together.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.beldalia.tooclechat.viewmodel.AiShopViewModel;

import java.util.List;

import x6.f_2;

/** Row and list item content shared by the AI shop and tag list screens; {@code variant} picks the target. */
public final class TagListRowContent implements f_2 {

    /**
     * Set only by the constructors: 0 for the AI shop create action row, 1 for the tag list top
     * bar actions, 2 for a tag list item.
     */
    public final int variant;

    public final MutableState firstState;

    public final MutableState secondState;

    /**
     * Typed Object so one slot can hold the view model in variant 0, the third state in variant 1
     * or the item list in variant 2.
     */
    public final Object source;

    /**
     * Holds the launcher in variant 0 and a further state in variants 1 and 2.
     */
    public final Object extra;

    /**
     * The four-state constructor fixes variant 1, and its third and fourth states go into source
     * and extra rather than into typed fields.
     */
    public TagListRowContent(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
        this.variant = 1;
        this.firstState = firstState;
        this.secondState = secondState;
        this.source = thirdState;
        this.extra = fourthState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Arguments arrive as Object, so each branch casts the scope to the type its target takes
        // and unboxes the changed flags. The two row variants expect a RowScope and the list item
        // expects a LazyItemScope, and a caller passing another type fails with
        // ClassCastException.
        switch (this.variant) {
            case 0: {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                AiShopViewModel viewModel = (AiShopViewModel) this.source;
                return AiShopCreateScreenKt.aiShopCreateActionRow(viewModel, (d.i) this.extra, this.firstState, this.secondState, rowScope, composer, changed);
            }
            case 1: {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                MutableState thirdState = (MutableState) this.source;
                MutableState fourthState = (MutableState) this.extra;
                return TagListScreenKt.tagListTopBarActions(this.firstState, this.secondState, thirdState, fourthState, rowScope, composer, changed);
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                MutableState thirdState = (MutableState) this.extra;
                // The default branch serves variant 2: the list goes first and the item scope is
                // passed after the three states.
                return TagListScreenKt.tagListItem((List) this.source, this.firstState, this.secondState, thirdState, itemScope, composer, changed);
            }
        }
    }

    /**
     * The list constructor fixes variant 2 and stores the list in source, the slot the item branch
     * reads it from.
     */
    public TagListRowContent(List items, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.variant = 2;
        this.source = items;
        this.firstState = firstState;
        this.secondState = secondState;
        this.extra = thirdState;
    }

    public TagListRowContent(AiShopViewModel viewModel, d.i launcher, MutableState firstState, MutableState secondState) {
        this.variant = 0;
        this.source = viewModel;
        this.extra = launcher;
        this.firstState = firstState;
        this.secondState = secondState;
    }
}
