/*
 * Adapts a layout measure block to TernaryLambda. invoke receives the scope, the measurable and
 * the constraints as plain Objects, casts them, and passes them with the two stored floats and the
 * stored shape to one of two HorizontalCenterOpticallyKt helpers. The variant chooses the helper
 * and also the concrete type the stored Shape must have, so the construction and the variant have
 * to agree.
 */
package androidx.compose.material3;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import functions.TernaryLambda;

/** Measures content centered optically for the given shape; the variant picks the shape kind. */
public final class OpticallyCenteredMeasure implements TernaryLambda {
   public final float firstValue;
   public final float secondValue;
   /**
    * The field is declared as the general Shape type. invoke narrows it to CornerBasedShape for
    * variant 0 and to ShapeWithHorizontalCenterOptically otherwise, so a shape of the wrong kind
    * throws ClassCastException at the first measure, not at construction.
    */
   public final Shape shape;
   public final int variant;

   public OpticallyCenteredMeasure(float firstValue, float secondValue, Shape shape, int variant) {
      this.variant = variant;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.shape = shape;
   }

   @Override
   public final Object invoke(Object scopeObject, Object measurableObject, Object constraintsObject) {
      switch (this.variant) {
         case 0: {
            MeasureScope scope = (MeasureScope)scopeObject;
            Measurable measurable = (Measurable)measurableObject;
            Constraints constraints = (Constraints)constraintsObject;
            float first = this.firstValue;
            float second = this.secondValue;
            CornerBasedShape cornerShape = (CornerBasedShape)this.shape;
            // Both branches pass the floats in the same order, first then second, ahead of the
            // shape and the three cast arguments.
            return HorizontalCenterOpticallyKt.b(first, second, cornerShape, scope, measurable, constraints);
         }
         default: {
            MeasureScope scope = (MeasureScope)scopeObject;
            Measurable measurable = (Measurable)measurableObject;
            Constraints constraints = (Constraints)constraintsObject;
            float first = this.firstValue;
            float second = this.secondValue;
            ShapeWithHorizontalCenterOptically opticalShape = (ShapeWithHorizontalCenterOptically)this.shape;
            return HorizontalCenterOpticallyKt.a(first, second, opticalShape, scope, measurable, constraints);
         }
      }
   }
}
