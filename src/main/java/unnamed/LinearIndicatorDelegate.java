/*
 * Draws a horizontal linear progress indicator on a canvas whose origin prepareCanvas has moved to
 * the middle of the bounds. prepareCanvas must run before the draw methods, because it sets width,
 * fullSize, radius, isRound and shownFraction, which drawLine and drawRoundedBlock read.
 * drawIndicator, drawSegment and drawTrack fold alpha into the colour and hand off to drawLine or
 * drawRoundedBlock. drawLine maps start and end fractions between 0 and 1 to x positions measured
 * from -width/2.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public final class LinearIndicatorDelegate extends IndicatorDelegate {
   public float fullSize;
   public boolean isRound;
   public float radius;
   public float shownFraction;
   public float width;

   public LinearIndicatorDelegate(BaseIndicatorSpec spec) {
      super(spec);
   }

   /**
    * Draws a stroked line as a stroke, or as a filled block when it is too short. Fractions are
    * clamped and then remapped into [1 - shownFraction, 1], so while hiding with a shrinking
    * length the visible range closes toward the end.
    */
   public final void drawLine(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int startGapSize, int endGapSize) {
      startFraction = MathUtils.clamp(startFraction, 0.0F, 1.0F);
      endFraction = MathUtils.clamp(endFraction, 0.0F, 1.0F);
      float hiddenFraction = 1.0F - this.shownFraction;
      startFraction = AnimationUtils.lerp(hiddenFraction, 1.0F, startFraction);
      endFraction = AnimationUtils.lerp(hiddenFraction, 1.0F, endFraction);
      // Gaps fade in near the edges: the start gap grows linearly from 0 to startGapSize as
      // startFraction goes from 0 to 0.01, and the end gap fades out as endFraction goes from 0.99
      // to 1. For example, a gap size of 8 with startFraction 0.005 gives 4 px.
      int startGap = (int)((float)startGapSize * MathUtils.clamp(startFraction, 0.0F, 0.01F) / 0.01F);
      int endGap = (int)((float)endGapSize * (1.0F - MathUtils.clamp(endFraction, 0.99F, 1.0F)) / 0.01F);
      // With width 200, start 0.25 and a start gap of 8, startPx is 58. With end 0.75 and an end
      // gap of 8, endPx is 142.
      int startPx = (int)(this.width * startFraction + (float)startGap);
      int endPx = (int)(this.width * endFraction - (float)endGap);
      float cornerRadius = this.radius;
      float originX = this.width / -2.0F;
      if (startPx <= endPx) {
         // The ends are moved inward by the corner radius, so round caps or rounded blocks of that
         // radius reach back out to startPx and endPx.
         float start = (float)startPx + cornerRadius;
         float end = (float)endPx - cornerRadius;
         float blockWidth = cornerRadius * 2.0F;
         paint.setColor(color);
         paint.setAntiAlias(true);
         paint.setStrokeWidth(this.fullSize);
         // A span no longer than two radii cannot hold a straight part. It is drawn as the block
         // centred at start, clipped by an equal block centred at end, which leaves only their
         // overlap.
         if (start >= end) {
            this.drawRoundedBlock(canvas, paint, new PointF(start + originX, 0.0F), new PointF(end + originX, 0.0F), blockWidth, this.fullSize);
         } else {
            paint.setStyle(Paint.Style.STROKE);
            Paint.Cap cap;
            if (this.isRound) {
               cap = Paint.Cap.ROUND;
            } else {
               cap = Paint.Cap.BUTT;
            }

            paint.setStrokeCap(cap);
            canvas.drawLine(start + originX, 0.0F, end + originX, 0.0F, paint);
            // Butt caps leave square ends. When corners are rounded but not fully round, filled
            // blocks two radii wide are centred on each inner end to round them off, skipping an
            // end that sits at the track's edge.
            if (!this.isRound && this.radius > 0.0F) {
               paint.setStyle(Paint.Style.FILL);
               if (start > 0.0F) {
                  this.drawRoundedBlock(canvas, paint, new PointF(start + originX, 0.0F), (PointF)null, blockWidth, this.fullSize);
               }

               if (end < this.width) {
                  this.drawRoundedBlock(canvas, paint, new PointF(end + originX, 0.0F), (PointF)null, blockWidth, this.fullSize);
               }
            }
         }
      }

   }

   /**
    * Fills a rectangle centred on center, with height capped at fullSize and a corner radius
    * scaled by height / fullSize and capped at half the width. For example, fullSize 10, radius 5
    * and height 4 give a radius of 2. A non-null clipCenter first clips the canvas to the same
    * rounded shape placed there.
    */
   public final void drawRoundedBlock(Canvas canvas, Paint paint, PointF center, PointF clipCenter, float blockWidth, float blockHeight) {
      blockHeight = Math.min(blockHeight, this.fullSize);
      float scaledRadius = blockHeight * this.radius / this.fullSize;
      float halfWidth = blockWidth / 2.0F;
      float cornerRadius = Math.min(halfWidth, scaledRadius);
      RectF rect = new RectF(-blockWidth / 2.0F, -blockHeight / 2.0F, halfWidth, blockHeight / 2.0F);
      paint.setStyle(Paint.Style.FILL);
      // save and restore keep the translations and the clip from leaking into later drawing.
      canvas.save();
      if (clipCenter != null) {
         canvas.translate(clipCenter.x, clipCenter.y);
         Path clip = new Path();
         clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
         canvas.clipPath(clip);
         // The canvas is moved back after clipping so that center below is measured from the same
         // origin as clipCenter.
         canvas.translate(-clipCenter.x, -clipCenter.y);
      }

      canvas.translate(center.x, center.y);
      canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
      canvas.restore();
   }

   @Override
   public final void drawIndicator(Canvas canvas, Paint paint, ActiveSegment segment, int alpha) {
      // segment.rows is used as the colour, weightX and weightY as the start and end fractions,
      // and cols as both gap sizes.
      int color = ColorUtils2.modulateAlpha(segment.rows, alpha);
      this.drawLine(canvas, paint, segment.weightX, segment.weightY, color, segment.cols, segment.cols);
   }

   @Override
   public final void drawSegment(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int alpha, int gapSize) {
      color = ColorUtils2.modulateAlpha(color, alpha);
      this.drawLine(canvas, paint, startFraction, endFraction, color, gapSize, gapSize);
   }

   @Override
   public final void drawTrack(Canvas canvas, Paint paint, int color, int alpha) {
      color = ColorUtils2.modulateAlpha(color, alpha);
      // The stop indicator is drawn only when it has a positive size and the alpha-adjusted colour
      // is non-zero. It is a square block centred half a thickness in from the right end.
      if (((LinearIndicatorSpec)this.spec).stopIndicatorSize > 0 && color != 0) {
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(color);
         this.drawRoundedBlock(canvas, paint, new PointF(this.width / 2.0F - this.fullSize / 2.0F, 0.0F), (PointF)null, (float)((LinearIndicatorSpec)this.spec).stopIndicatorSize, (float)((LinearIndicatorSpec)this.spec).stopIndicatorSize);
      }

   }

   @Override
   public final int getAnimationDirection() {
      // A fixed direction value of -1 for this delegate.
      return -1;
   }

   @Override
   public final int getIntrinsicWidth() {
      // Reports the spec thickness as the intrinsic width.
      return ((LinearIndicatorSpec)this.spec).thickness;
   }

   @Override
   public final void prepareCanvas(Canvas canvas, Rect bounds, float fraction, boolean isShowing, boolean isHiding) {
      this.width = (float)bounds.width();
      float thickness = (float)((LinearIndicatorSpec)this.spec).thickness;
      // The origin moves to the horizontal centre and is pushed down by half of any extra height.
      // With height 20 and thickness 4 it sits at 18, so the band spans 16 to 20 and lies at the
      // bottom.
      canvas.translate((float)bounds.left + (float)bounds.width() / 2.0F, (float)bounds.top + (float)bounds.height() / 2.0F + Math.max(0.0F, ((float)bounds.height() - thickness) / 2.0F));
      if (((LinearIndicatorSpec)this.spec).inverse) {
         // Mirroring on x makes fractions run from the right for an inverse spec.
         canvas.scale(-1.0F, 1.0F);
      }

      // Clips to the full-thickness band, so nothing is drawn outside the track.
      canvas.clipRect(this.width / -2.0F, thickness / -2.0F, this.width / 2.0F, thickness / 2.0F);
      boolean round;
      // Integer division: thickness 5 with cornerRadius 2 gives 5 / 2 = 2, so the corners count as
      // fully round.
      if (((LinearIndicatorSpec)this.spec).thickness / 2 == ((LinearIndicatorSpec)this.spec).cornerRadius) {
         round = true;
      } else {
         round = false;
      }

      this.isRound = round;
      // Thickness and radius scale with fraction, so during a show or hide animation the bar thins
      // toward zero.
      this.fullSize = (float)((LinearIndicatorSpec)this.spec).thickness * fraction;
      this.radius = (float)Math.min(((LinearIndicatorSpec)this.spec).thickness / 2, ((LinearIndicatorSpec)this.spec).cornerRadius) * fraction;
      float currentThickness = (float)((LinearIndicatorSpec)this.spec).thickness;
      if (isShowing || isHiding) {
         // A vertical flip for showBehavior 2 or hideBehavior 1 reverses the direction of the
         // shift below, which changes which edge stays fixed.
         if (isShowing && ((LinearIndicatorSpec)this.spec).showBehavior == 2 || isHiding && ((LinearIndicatorSpec)this.spec).hideBehavior == 1) {
            canvas.scale(1.0F, -1.0F);
         }

         if (isShowing || isHiding && ((LinearIndicatorSpec)this.spec).hideBehavior != 3) {
            // Shifts by half the missing thickness so one edge stays in place; thickness 4 at
            // fraction 0.5 moves it 1 px.
            canvas.translate(0.0F, currentThickness * (1.0F - fraction) / 2.0F);
         }
      }

      // hideBehavior 3 skips the shift and instead shortens the line from its start through
      // shownFraction. Every other case draws the full length.
      if (isHiding && ((LinearIndicatorSpec)this.spec).hideBehavior == 3) {
         this.shownFraction = fraction;
      } else {
         this.shownFraction = 1.0F;
      }
   }
}
