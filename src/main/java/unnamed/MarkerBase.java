/*
 * Abstract base that joins the MarkerRenderer and ChartComponent contracts without adding members.
 */
package unnamed;

public abstract class MarkerBase implements MarkerRenderer, ChartComponent {
}
