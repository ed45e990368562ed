/*
 * Bridges a text-field change callback to the TimePicker helpers. It captures the picker state, a
 * Ref and a MutableState, then passes all three with each TextFieldValue given to invoke to one of
 * two helpers on the same holder, chosen by whether the variant is 0.
 */
package androidx.compose.material3;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.text.input.TextFieldValue;

import functions.UnaryLambda;

/** Handles a text change in one of the two time input fields, chosen by the variant. */
public final class TimeInputValueChange implements UnaryLambda {
   public final MutableState mutableState;
   public final TimePickerState timePickerState;
   public final Ref ref;
   public final int variant;

   /**
    * The Ref and the MutableState are stored as given, so every invoke hands the helper the same
    * objects.
    */
   public TimeInputValueChange(TimePickerState timePickerState, Ref ref, MutableState mutableState, int variant) {
      this.variant = variant;
      this.timePickerState = timePickerState;
      this.ref = ref;
      this.mutableState = mutableState;
   }

   @Override
   public final Object invoke(Object argument) {
      int variant = this.variant;
      // The cast comes before the switch, so a wrong argument type fails for either variant.
      TextFieldValue value = (TextFieldValue)argument;
      switch (variant) {
         case 0:
            return TimePickerKt$TimeInputImpl$2$1.c(this.timePickerState, this.ref, this.mutableState, value);
         default:
            return TimePickerKt$TimeInputImpl$2$1.e(this.timePickerState, this.ref, this.mutableState, value);
      }
   }
}
