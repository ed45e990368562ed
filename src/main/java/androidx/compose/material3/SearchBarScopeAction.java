/*
 * Defers a search-bar action that needs a SearchBarState and a CoroutineScope until invoke is
 * called. Kind 0 forwards to SearchBarDefaults.a, and kinds 1, 2 and other values forward to
 * SearchBarKt.i, .r and .u. The state comes first in every call, whatever order the constructor
 * took.
 */
package androidx.compose.material3;

import kotlinx.coroutines.CoroutineScope;

import functions.NullaryLambda;

public final class SearchBarScopeAction implements NullaryLambda {
    public final int kind;
    public final CoroutineScope scope;
    public final SearchBarState searchBarState;

    /**
     * The two-argument form always builds kind 0. The three-argument form takes kind explicitly,
     * and 3 or any larger value reaches SearchBarKt.u.
     */
    public SearchBarScopeAction(SearchBarState searchBarState, CoroutineScope coroutineScope) {
        super();
        this.kind = 0;
        this.searchBarState = searchBarState;
        this.scope = coroutineScope;
    }

    public SearchBarScopeAction(CoroutineScope coroutineScope, SearchBarState searchBarState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.searchBarState = searchBarState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SearchBarDefaults.a(this.searchBarState, this.scope);
            case 1:
                CoroutineScope coroutineScope = this.scope;
                return SearchBarKt.i(this.searchBarState, coroutineScope);
            case 2:
                CoroutineScope coroutineScope2 = this.scope;
                return SearchBarKt.r(this.searchBarState, coroutineScope2);
            default:
                CoroutineScope coroutineScope3 = this.scope;
                return SearchBarKt.u(this.searchBarState, coroutineScope3);
        }
    }
}
