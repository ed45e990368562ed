/*
 * Packs twenty-four unrelated two-argument bodies into one class, and the int variant fixed at
 * construction picks the body on every invoke. Most cases take a SaverScope and a state object.
 * Cases 4 to 11 take an IntrinsicMeasurable and an Integer, and case 15 takes two IntRects. invoke
 * casts without checking, so each variant must be paired with arguments of the matching types or a
 * ClassCastException follows.
 */
package androidx.compose.material3;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.unit.IntRect;

import functions.BinaryLambda;

/** Two-argument lambda whose body (savers, intrinsic measurements, positioning) is chosen by the variant. */
public final class StateSaverDispatch implements BinaryLambda {
   /**
    * Values 0 to 22 each select their own case; 23 and any other value, negatives included, reach
    * the default branch.
    */
   public final int variant;

   public StateSaverDispatch(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.variant) {
         case 0:
            return AppBarOverflowStateImpl.a((SaverScope)first, (AppBarOverflowStateImpl)second);
         case 1:
            return ((DatePickerStateImpl.Companion)null).a((SaverScope)first, (DatePickerStateImpl)second);
         case 2:
            return ((DateRangePickerStateImpl.Companion)null).a((SaverScope)first, (DateRangePickerStateImpl)second);
         case 3:
            return ((EnterAlwaysSearchBarScrollBehavior.Companion)null).b((SaverScope)first, (EnterAlwaysSearchBarScrollBehavior)second);
         case 4:
            // Cases 4 to 7 and 8 to 11 call eight different helpers with the same argument types,
            // so only the variant number tells them apart, and swapping two numbers would still
            // type-check.
            return OutlinedTextFieldMeasurePolicy.d((IntrinsicMeasurable)first, (Integer)second);
         case 5:
            return OutlinedTextFieldMeasurePolicy.a((IntrinsicMeasurable)first, (Integer)second);
         case 6:
            return OutlinedTextFieldMeasurePolicy.b((IntrinsicMeasurable)first, (Integer)second);
         case 7:
            return OutlinedTextFieldMeasurePolicy.e((IntrinsicMeasurable)first, (Integer)second);
         case 8:
            return TextFieldMeasurePolicy.c((IntrinsicMeasurable)first, (Integer)second);
         case 9:
            return TextFieldMeasurePolicy.b((IntrinsicMeasurable)first, (Integer)second);
         case 10:
            return TextFieldMeasurePolicy.a((IntrinsicMeasurable)first, (Integer)second);
         case 11:
            return TextFieldMeasurePolicy.e((IntrinsicMeasurable)first, (Integer)second);
         case 12:
            return ((TimePickerStateImpl.Companion)null).a((SaverScope)first, (TimePickerStateImpl)second);
         case 13:
            return BottomAppBarState.Companion.a((SaverScope)first, (BottomAppBarState)second);
         case 14:
            return ((DrawerState.Companion)null).b((SaverScope)first, (DrawerState)second);
         case 15:
            // This is the only case whose first argument is neither a SaverScope nor an
            // IntrinsicMeasurable; both arguments must be IntRect.
            return ExposedDropdownMenuPositionProvider.a((IntRect)first, (IntRect)second);
         case 16:
            return ((RangeSliderState.Companion)null).b((SaverScope)first, (RangeSliderState)second);
         case 17:
            return ((SearchBarState.Companion)null).a((SaverScope)first, (SearchBarState)second);
         case 18:
            return ((SheetState.Companion)null).c((SaverScope)first, (SheetState)second);
         case 19:
            return ((SliderState.Companion)null).b((SaverScope)first, (SliderState)second);
         case 20:
            // Cases 20 and 21 both take a SwipeToDismissBoxState but call different Companion
            // methods, so exchanging these variants changes behaviour without any type error.
            return ((SwipeToDismissBoxState.Companion)null).d((SaverScope)first, (SwipeToDismissBoxState)second);
         case 21:
            return ((SwipeToDismissBoxState.Companion)null).b((SaverScope)first, (SwipeToDismissBoxState)second);
         case 22:
            return TopAppBarState.a((SaverScope)first, (TopAppBarState)second);
         default:
            // The default also catches any unexpected variant. Such a number is not rejected; its
            // arguments are cast to SaverScope and WideNavigationRailState.
            return ((WideNavigationRailStateImpl.Companion)null).a((SaverScope)first, (WideNavigationRailState)second);
      }
   }
}
