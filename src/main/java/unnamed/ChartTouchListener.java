/*
 * Abstract base for chart touch handlers that holds the touch mode, the chart, the gesture
 * callback and the gesture detector; it implements no handling itself.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public int touchMode;
    public LineChart chart;
    public ChartGestureListener chartListener;
    public GestureDetector gestureDetector;
}
