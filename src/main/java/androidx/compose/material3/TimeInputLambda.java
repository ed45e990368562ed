/*
 * Binds one MutableState to a one-argument callback whose argument type depends on kind. Kinds 0
 * and 1 take a TextFieldValue, kind 2 LayoutCoordinates, kind 3 an Offset, and any other kind a
 * SemanticsPropertyReceiver. The state is passed first to every target.
 */
package androidx.compose.material3;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.TextFieldValue;

import functions.UnaryLambda;

public final class TimeInputLambda implements UnaryLambda {
    public final int kind;
    public final MutableState textState;

    public TimeInputLambda(MutableState mutableState, int kind) {
        this.kind = kind;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 and 1 both take a TextFieldValue and differ only in which
            // TimePickerKt$TimeInputImpl$2$1 method receives it.
            case 0:
                return TimePickerKt$TimeInputImpl$2$1.f(
                        this.textState, (TextFieldValue) obj);
            case 1:
                return TimePickerKt$TimeInputImpl$2$1.a(
                        this.textState, (TextFieldValue) obj);
            case 2:
                return TooltipKt$TooltipBox$wrappedContent$1.a(
                        this.textState, (LayoutCoordinates) obj);
            case 3:
                return WideNavigationRailKt$Scrim$dismissModalRail$1$1.a(
                        this.textState, (Offset) obj);
            default:
                return DateInputKt.c(
                        this.textState, (SemanticsPropertyReceiver) obj);
        }
    }
}
