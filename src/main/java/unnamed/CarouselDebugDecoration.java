/*
 * Draws one debug line for each entry in the keyline list over a carousel RecyclerView, using a
 * single shared Paint that is reset before each line. The stroke width is read from a dimension
 * resource on every draw. The line's direction follows the carousel layout manager: when its J0()
 * is true the line runs vertically at x = 0 from q.s() to q.m(), otherwise horizontally at y = 0
 * from q.o() to q.p().
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends DecorationBase {

    public final Paint paint;

    public final List<CarouselKeyline> keylines;

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        this.keylines = new ArrayList<>();
        // This width only holds until onDraw, which replaces it with the resource dimension before
        // anything is drawn.
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        float dimension = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        Paint paint = this.paint;
        paint.setStrokeWidth(dimension);
        for (CarouselKeyline keyline : this.keylines) {
            // blend magenta towards blue; the blend ratio is fixed at zero
            float inverse = 1.0f - 0.0f;
            int alpha = (int) (Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverse);
            int red = (int) (Color.red(-16776961) * 0.0f + Color.red(-65281) * inverse);
            int green = (int) (Color.green(-16776961) * 0.0f + Color.green(-65281) * inverse);
            int blue = (int) (Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverse);
            paint.setColor(Color.argb(alpha, red, green, blue));
            // The cast requires the RecyclerView to use a CarouselLayoutManager; any other layout
            // manager throws ClassCastException here.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).J0()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.s(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.m(), paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).q.o(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.p(), 0.0f, paint);
            }
        }
    }
}
