/*
 * An ItemTouchHelper callback that lets a RecyclerView row be swiped left to reveal action buttons
 * drawn behind it. The constructor turns each ChatMenuAction of the SwipeMenu into an InnerButton
 * with resolved drawables, labels and paddings. onChildDraw then pins the offset by swipeState,
 * draws one slot per button from the row's right edge and records each slot in rectangles.
 * SwipeActionListener decides per row which buttons show their checked image and text.
 * suppressNextSwipe and swipeState are public and are read on each direction query or draw.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SwipeButtonsCallback extends ItemTouchHelper.Callback {
   /**
    * When set, the next convertToAbsoluteDirection call reports no direction and clears this flag.
    */
   public boolean suppressNextSwipe;
   public final Context context;
   public final SwipeMenu model;
   public final SwipeActionListener checker;
   /**
    * Holds one InnerButton per menu action, in the same order as model.buttons, so draw indices
    * line up with actions.
    */
   public final ArrayList buttons;
   /**
    * Holds the slot bounds from the latest swipe draw, one RectF per drawn button, cleared at the
    * start of each such draw.
    */
   public final ArrayList rectangles;
   /**
    * GONE means no buttons are held open; LEFT_VISIBLE and RIGHT_VISIBLE pin the offset in
    * onChildDraw.
    */
   public SwipeState swipeState;
   public final int buttonSize;
   public final int buttonMargin;
   public final Paint textPaint;
   public final Rect textBounds;

   public SwipeButtonsCallback(Context context, SwipeMenu model, SwipeActionListener checker) {
      super();
      this.context = context;
      this.model = model;
      this.checker = checker;
      this.buttons = new ArrayList();
      this.rectangles = new ArrayList();

      for (ChatMenuAction action : model.buttons) {
         int extraMargin;
         // A resource id of 0 or less means the feature is absent, giving a margin of 0 or a null
         // drawable or text. Background and padding are resolved without this check, so every
         // action needs both.
         if (action.getExtraMargin() > 0) {
            extraMargin = this.context.getResources().getDimensionPixelSize(action.getExtraMargin());
         } else {
            extraMargin = 0;
         }

         Drawable image;
         if (action.getButtonImage() > 0) {
            Resources resources = this.context.getResources();
            int buttonImage = action.getButtonImage();
            image = resources.getDrawable(buttonImage, null);
         } else {
            image = null;
         }

         Drawable imageChecked;
         if (action.getCheckedButtonImage() > 0) {
            Resources resources = this.context.getResources();
            int checkedButtonImage = action.getCheckedButtonImage();
            imageChecked = resources.getDrawable(checkedButtonImage, null);
         } else {
            imageChecked = null;
         }

         String text;
         if (action.getButtonText() > 0) {
            text = this.context.getString(action.getButtonText());
         } else {
            text = null;
         }

         String textChecked;
         if (action.getCheckedButtonText() > 0) {
            textChecked = this.context.getString(action.getCheckedButtonText());
         } else {
            textChecked = null;
         }

         Resources resources = this.context.getResources();
         int buttonImageBg = action.getButtonImageBg();
         Drawable background = resources.getDrawable(buttonImageBg, null);
         int padding = this.context.getResources().getDimensionPixelSize(action.getButtonPadding());
         int paddingTop;
         if (action.getButtonPaddingTop() > 0) {
            paddingTop = this.context.getResources().getDimensionPixelSize(action.getButtonPaddingTop());
         } else {
            paddingTop = 0;
         }

         int paddingBottom;
         if (action.getButtonPaddingBottom() > 0) {
            paddingBottom = this.context.getResources().getDimensionPixelSize(action.getButtonPaddingBottom());
         } else {
            paddingBottom = 0;
         }

         this.buttons.add(new InnerButton(image, imageChecked, text, textChecked, background, padding, extraMargin, paddingTop, paddingBottom));
      }

      this.swipeState = SwipeState.GONE;
      this.buttonSize = this.context.getResources().getDimensionPixelSize(R.dimen.list_item_buttons_size);
      this.buttonMargin = this.context.getResources().getDimensionPixelSize(R.dimen.BU3);
      Paint paint = new Paint();
      // Colour -1 is opaque white. The text size is 27 pixels and is not scaled for density.
      paint.setColor(-1);
      paint.setStyle(Paint.Style.FILL);
      paint.setTextSize(27.0F);
      paint.setAntiAlias(true);
      this.textPaint = paint;
      this.textBounds = new Rect();
   }

   // Redraws the item at the animated offset while it slides back.
   public static void onSwipeBackUpdate(SwipeButtonsCallback callback, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dY, int actionState, boolean isCurrentlyActive, ValueAnimator animator) {
      // The getClass calls throw NullPointerException on null. The animated value is the Float
      // that ofFloat produces.
      animator.getClass();
      Object animatedValue = animator.getAnimatedValue();
      animatedValue.getClass();
      callback.superOnChildDraw(canvas, recyclerView, holder, (Float) animatedValue, dY, actionState, isCurrentlyActive);
   }

   /**
    * Sets clickability on each attached child view. A null child is reported through
    * ErrorReporter2 and ends the loop, leaving later children unchanged.
    */
   public static void setButtonsClickable(RecyclerView recyclerView, boolean clickable) {
      for (int index = 0; index < recyclerView.getChildCount(); index++) {
         View child = recyclerView.getChildAt(index);
         if (child == null) {
            ErrorReporter2.reportMissingChild();
            break;
         }

         child.setClickable(clickable);
      }

   }

   @Override
   public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
      recyclerView.getClass();
      holder.getClass();
      // Drag reordering never happens: drag flags are 0 and every move is refused.
      return false;
   }

   @Override
   public final void onSwiped(RecyclerView.ViewHolder holder, int direction) {
      // Apart from the null check, nothing runs when a swipe completes.
      holder.getClass();
   }

   public final int getTotalButtonsWidth() {
      // Each button takes its size plus a margin on both sides. For example, 3 buttons of 48 px
      // with an 8 px margin give 3*48 + 2*8*3 = 192 px.
      return this.buttonSize * this.model.buttons.size() + this.buttonMargin * 2 * this.model.buttons.size();
   }

   public final void animateSwipeBack(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      // Animates the offset from dX back to 0 over 100 ms with acceleration. Each frame goes to
      // SwipeAnimationUpdateListener along with the captured canvas, holder and flags.
      ValueAnimator animator = ValueAnimator.ofFloat(dX, 0.0F);
      animator.setDuration(100L);
      animator.setInterpolator(new AccelerateInterpolator());
      animator.addUpdateListener(new SwipeAnimationUpdateListener(this, canvas, recyclerView, holder, dY, actionState, isCurrentlyActive, 1));
      animator.start();
   }

   @Override
   public final int convertToAbsoluteDirection(int flags, int layoutDirection) {
      // Consumes the flag: returning 0 means no direction for this one query, and later queries
      // fall through to the default conversion.
      boolean suppress = this.suppressNextSwipe;
      if (suppress) {
         this.suppressNextSwipe = false;
         return 0;
      } else {
         return super.convertToAbsoluteDirection(flags, layoutDirection);
      }
   }

   @Override
   public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
      recyclerView.getClass();
      holder.getClass();
      boolean hasButtons = !this.buttons.isEmpty();
      if (hasButtons) {
         // Flag 4 is ItemTouchHelper.LEFT, so rows with buttons may only be swiped left. Without
         // buttons no swipe is allowed.
         return ItemTouchHelper.Callback.makeMovementFlags(0, 4);
      } else {
         return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
      }
   }

   @Override
   public final float getSwipeThreshold(RecyclerView.ViewHolder holder) {
      holder.getClass();
      // A swipe counts only past 99% of the row width, so shorter releases are not reported to
      // onSwiped.
      return 0.99F;
   }

   @Override
   public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      canvas.getClass();
      holder.getClass();
      // Only swipes, action state 1, are handled. Other states, drags included, return here
      // without drawing the row.
      if (actionState != 1) {
         return;
      }

      SwipeState state = this.swipeState;
      SwipeState gone = SwipeState.GONE;
      if (state != gone) {
         // While buttons are held open, the offset is pinned so they stay revealed, and the int
         // casts drop any fraction. For example, LEFT_VISIBLE with dX 30 and a total width of 192
         // draws at 192, and RIGHT_VISIBLE with dX -50 draws at -192.
         if (state == SwipeState.LEFT_VISIBLE) {
            dX = (float) Math.max((int) dX, this.getTotalButtonsWidth());
         }

         if (this.swipeState == SwipeState.RIGHT_VISIBLE) {
            dX = (float) Math.min((int) dX, -this.getTotalButtonsWidth());
         }

         super.onChildDraw(canvas, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
      } else {
         // With no buttons open, a SwipeTouchListener is installed on the list with this frame's
         // values, and the row is then drawn at the raw dX below.
         recyclerView.setOnTouchListener(new SwipeTouchListener(this, dX, canvas, recyclerView, holder, dY, actionState, isCurrentlyActive));
      }

      if (this.swipeState == gone) {
         super.onChildDraw(canvas, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
      }

      View itemView = holder.itemView;
      itemView.getClass();
      this.rectangles.clear();
      // A closed row that is not swiped left shows no buttons and leaves rectangles empty.
      if (dX >= 0.0F) {
         if (this.swipeState == gone) {
            return;
         }
      }

      ArrayList buttons = this.buttons;
      int size = buttons.size();
      int index = 0;
      int position = 0;

      while (position < size) {
         Object item = buttons.get(position);
         position++;
         int next = index + 1;
         // index can only be negative after int overflow, which makes this throw.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         InnerButton button = (InnerButton) item;
         int top = itemView.getTop() + this.buttonMargin;
         int bottom = itemView.getBottom() - this.buttonMargin;
         // Slots are laid out from the right edge leftwards. With a size of 48 and a margin of 8,
         // index 0 spans right-64 to right, and index 1 spans right-128 to right-64.
         int left = itemView.getRight() - next * this.buttonSize - this.buttonMargin * 2 * next;
         int right = itemView.getRight() - index * this.buttonSize - this.buttonMargin * 2 * index;
         ChatMenuAction action = this.model.buttons.get(index);
         // The listener decides, per action and adapter position, whether the checked image and
         // text are used.
         boolean checked = this.checker.isActionChecked(action, holder.getAdapterPosition());
         Drawable background = button.background;
         Drawable image = button.image;
         Drawable imageChecked = button.imageChecked;
         if (background != null) {
            // The background is inset by one margin on each side, leaving a gap of two margins
            // between neighbouring backgrounds.
            background.setBounds(left + this.buttonMargin, top, right - this.buttonMargin, bottom);
         }

         Drawable icon;
         if (checked) {
            icon = imageChecked;
         } else {
            icon = image;
         }

         if (icon != null) {
            int padding = button.padding;
            int extraMargin = button.extraMargin;
            // The icon is inset further, by padding plus extraMargin horizontally and by padding
            // plus its own top or bottom padding vertically.
            icon.setBounds(left + this.buttonMargin + padding + extraMargin, top + padding + button.paddingTop, right - this.buttonMargin - padding - extraMargin, bottom - padding - button.paddingBottom);
         }

         // The stored rectangle is the whole slot, including the horizontal margins that the
         // background leaves out.
         this.rectangles.add(new RectF((float) left, (float) top, (float) right, (float) bottom));
         Drawable currentBackground = button.background;
         if (currentBackground != null) {
            currentBackground.draw(canvas);
         }

         if (checked) {
            // Reassigning image makes it the same drawable that received bounds above.
            image = imageChecked;
         }

         if (image != null) {
            image.draw(canvas);
         }

         String label;
         if (checked) {
            label = button.textChecked;
         } else {
            label = button.text;
         }

         if (label != null) {
            this.textPaint.getTextBounds(label, 0, label.length(), this.textBounds);
            int textHeight = this.textBounds.height();
            int textWidth = this.textBounds.width();
            // Centres the label. For example, a slot from 100 to 164 with text 20 wide gives x =
            // 32 - 10 + 100 = 122, and the baseline sits half the text height below the slot
            // centre.
            int textX = (right - left) / 2 - textWidth / 2 + left;
            int centerY = (bottom - top) / 2 + top;
            canvas.drawText(label, (float) textX, (float) (textHeight / 2 + centerY), this.textPaint);
         }

         index = next;
      }

   }

   // Lets the static animation callback reach the base drawing.
   private void superOnChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      super.onChildDraw(canvas, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
   }
}
