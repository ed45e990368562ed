/*
 * Invoked with a PlacementScope, it forwards the captured Placeable, the int and that scope to
 * EnterAlwaysSearchBarScrollBehavior.b.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class l1_2 implements Function1 {
    public final Placeable a;
    public final int b;

    /**
     * The int comes first here, but invoke passes the Placeable before it.
     */
    public l1_2(int i, Placeable placeable) {
        this.a = placeable;
        this.b = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return EnterAlwaysSearchBarScrollBehavior.b(this.a, this.b, (Placeable.PlacementScope) obj);
    }
}
