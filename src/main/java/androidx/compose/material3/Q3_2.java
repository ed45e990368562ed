/*
 * Binds a SearchBarState so that a one-argument invoke can forward it, together with the argument,
 * to one of two search bar methods chosen by a.
 */
package androidx.compose.material3;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import x6.c_2;

public final class Q3_2 implements c_2 {
    public final int a;
    public final SearchBarState b;

    public Q3_2(SearchBarState searchBarState, int variant) {
        this.a = variant;
        this.b = searchBarState;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.a) {
            case 0:
                // The argument must be a GraphicsLayerScope here and a LayoutCoordinates in the
                // default branch; anything else fails the cast.
                return SearchBarKt$FullScreenSearchBarLayout$2$1.b(this.b, (GraphicsLayerScope) argument);
            default:
                return SearchBarKt.B(this.b, (LayoutCoordinates) argument);
        }
    }
}
