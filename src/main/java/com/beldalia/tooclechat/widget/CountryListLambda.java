/*
 * Binds a coroutine scope, an item list, a list state and one section letter. Each four-argument
 * invoke renders that letter's header through CountryListViewKt.LetterHeader. There is no
 * caseIndex, so every call reaches the same function.
 */
package com.beldalia.tooclechat.widget;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/** 为国家列表的列表项组合函数提供转调实现。 */
public final class CountryListLambda implements x6.g_2 {
    public final CoroutineScope scope;
    public final List items;
    public final char sectionLetter;
    public final LazyListState listState;

    public CountryListLambda(CoroutineScope scope, List items, LazyListState listState,
                      char sectionLetter) {
        this.scope = scope;
        this.items = items;
        this.sectionLetter = sectionLetter;
        this.listState = listState;
    }

    @Override
    public Object invoke(Object r, Object c, Object d, Object i) {
        // sectionLetter is passed before listState, which differs from constructor order. The
        // second invoke argument is unboxed as an int, and the third is cast to Composer.
        return CountryListViewKt.LetterHeader(
                scope, items, sectionLetter, listState,
                (androidx.compose.foundation.lazy.LazyItemScope) r,
                (int) (Integer) c, (Composer) d, (int) (Integer) i);
    }
}
