/*
 * Layout modifier that bounds a child by optional min and max width and height, where NaN leaves a
 * bound unset. measureConstraints turns the set bounds into pixel constraints. measure either
 * merges them with the incoming constraints per side or, when isInverted, passes both to
 * ConstraintsFactory.constrain. The intrinsic methods return the modifier's own size when it fixes
 * that dimension, and otherwise clamp the child's intrinsic value.
 */
package unnamed;

public final class SizeConstraintModifier extends AnchorImpl implements MeasuringModifier {
   /**
    * Each bound is converted with scope.roundToPx; NaN means that bound is unset.
    */
   public float maxHeight;
   /**
    * When true, measure uses ConstraintsFactory.constrain, and the intrinsic methods pass the
    * other dimension to the child unclamped.
    */
   public boolean isInverted;
   public float minWidth;
   public float minHeight;
   public float maxWidth;

   @Override
   public final int maxIntrinsicWidth(IntrinsicsScope scope, MeasureTarget measurable, int height) {
      long constraints = this.measureConstraints(scope);
      // A fixed own width is returned without asking the child.
      if(Constraints2.hasFixedWidth(constraints)) {
         return Constraints2.getMaxWidth(constraints);
      } else {
         if(!this.isInverted) {
            // The height is clamped first, so the child is asked at a height this modifier allows.
            height = ConstraintsFactory.constrainHeight(height, constraints);
         }

         return ConstraintsFactory.constrainWidth(measurable.maxIntrinsicWidth(height), constraints);
      }
   }

   @Override
   public final ViewModelContract measure(MeasuringScope scope, MeasureTarget measurable, long constraints) {
      long ownConstraints = this.measureConstraints(scope);
      long childConstraints;
      if(this.isInverted) {
         childConstraints = ConstraintsFactory.constrain(constraints, ownConstraints);
      } else {
         int min;
         // A set min width wins outright. An unset one takes the incoming min capped at the own
         // max: incoming min 300 with own max 200 gives 200.
         if(!Float.isNaN(this.minWidth)) {
            min = Constraints2.getMinWidth(ownConstraints);
         } else {
            min = Constraints2.getMinWidth(constraints);
            int v = Constraints2.getMaxWidth(ownConstraints);
            if(min > v) {
               min = v;
            }
         }

         int max;
         // A set max wins. An unset one takes the incoming max raised to the own min: incoming max
         // 100 with own min 150 gives 150.
         if(!Float.isNaN(this.maxWidth)) {
            max = Constraints2.getMaxWidth(ownConstraints);
         } else {
            max = Constraints2.getMaxWidth(constraints);
            int v = Constraints2.getMinWidth(ownConstraints);
            if(max < v) {
               max = v;
            }
         }

         // Heights follow the same rule as widths.
         int min2;
         if(!Float.isNaN(this.minHeight)) {
            min2 = Constraints2.getMinHeight(ownConstraints);
         } else {
            min2 = Constraints2.getMinHeight(constraints);
            int v = Constraints2.getMaxHeight(ownConstraints);
            if(min2 > v) {
               min2 = v;
            }
         }

         int max2;
         if(!Float.isNaN(this.maxHeight)) {
            max2 = Constraints2.getMaxHeight(ownConstraints);
         } else {
            max2 = Constraints2.getMaxHeight(constraints);
            int v = Constraints2.getMinHeight(ownConstraints);
            if(max2 < v) {
               max2 = v;
            }
         }

         // Set bounds replace the incoming ones, so the child can get a range outside the parent's
         // constraints.
         childConstraints = ConstraintsFactory.create(min, max, min2, max2);
      }

      MeasuredChild placeable = measurable.measure(childConstraints);
      // The modifier reports the child's measured size as its own.
      return MeasuringScope.layout(scope, placeable.width, placeable.height, new DispatchLambda(placeable, 10));
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicsScope scope, MeasureTarget measurable, int width) {
      long constraints = this.measureConstraints(scope);
      if(Constraints2.hasFixedHeight(constraints)) {
         return Constraints2.getMaxHeight(constraints);
      } else {
         if(!this.isInverted) {
            width = ConstraintsFactory.constrainWidth(width, constraints);
         }

         return ConstraintsFactory.constrainHeight(measurable.maxIntrinsicHeight(width), constraints);
      }
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicsScope scope, MeasureTarget measurable, int height) {
      long constraints = this.measureConstraints(scope);
      if(Constraints2.hasFixedWidth(constraints)) {
         return Constraints2.getMaxWidth(constraints);
      } else {
         if(!this.isInverted) {
            height = ConstraintsFactory.constrainHeight(height, constraints);
         }

         return ConstraintsFactory.constrainWidth(measurable.minIntrinsicWidth(height), constraints);
      }
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicsScope scope, MeasureTarget measurable, int width) {
      long constraints = this.measureConstraints(scope);
      if(Constraints2.hasFixedHeight(constraints)) {
         return Constraints2.getMaxHeight(constraints);
      } else {
         if(!this.isInverted) {
            width = ConstraintsFactory.constrainWidth(width, constraints);
         }

         return ConstraintsFactory.constrainHeight(measurable.minIntrinsicHeight(width), constraints);
      }
   }

   /**
    * An unset max stays Integer.MAX_VALUE and an unset min stays 0. Negative pixel values become
    * 0, and a min above its max is lowered to that max.
    */
   public final long measureConstraints(MeasuringScope scope) {
      int maxWidth = Integer.MAX_VALUE;
      int maxHeight = Integer.MAX_VALUE;
      int minHeight = 0;
      int minWidth = 0;
      if(!Float.isNaN(this.maxWidth)) {
         maxWidth = scope.roundToPx(this.maxWidth);
         if(maxWidth < 0) {
            maxWidth = 0;
         }
      }

      if(!Float.isNaN(this.maxHeight)) {
         maxHeight = scope.roundToPx(this.maxHeight);
         if(maxHeight < 0) {
            maxHeight = 0;
         }
      }

      if(!Float.isNaN(this.minWidth)) {
         minWidth = scope.roundToPx(this.minWidth);
         if(minWidth < 0) {
            minWidth = 0;
         }

         if(minWidth > maxWidth) {
            minWidth = maxWidth;
         }

         // A min width of Integer.MAX_VALUE is taken as 0 rather than as an infinite minimum.
         if(minWidth == Integer.MAX_VALUE) {
            minWidth = 0;
         }
      }

      if(!Float.isNaN(this.minHeight)) {
         int v = scope.roundToPx(this.minHeight);
         if(v < 0) {
            v = 0;
         }

         if(v > maxHeight) {
            v = maxHeight;
         }

         // Same rule for height: a min of Integer.MAX_VALUE leaves minHeight at 0.
         if(v != Integer.MAX_VALUE) {
            minHeight = v;
         }
      }

      return ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight);
   }
}
