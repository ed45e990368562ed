/*
 * Captures a TimePickerState and forwards keyboard actions from the time input fields to one of
 * two TimePicker helpers. The variant is fixed at construction, and only 0 selects the first
 * helper.
 */
package androidx.compose.material3;

import androidx.compose.foundation.text.KeyboardActionScope;

import functions.UnaryLambda;

/** Handles a keyboard action in one of the two time input fields, chosen by the variant. */
public final class TimeInputKeyAction implements UnaryLambda {
   public final TimePickerState timePickerState;
   public final int variant;

   /**
    * Here the variant is the first parameter, ahead of the state.
    */
   public TimeInputKeyAction(int variant, TimePickerState timePickerState) {
      this.variant = variant;
      this.timePickerState = timePickerState;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.variant) {
         case 0:
            return TimePickerKt$TimeInputImpl$2$1.b(this.timePickerState, (KeyboardActionScope)argument);
         default:
            return TimePickerKt$TimeInputImpl$2$1.d(this.timePickerState, (KeyboardActionScope)argument);
      }
   }
}
