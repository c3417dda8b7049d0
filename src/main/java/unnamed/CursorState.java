package unnamed;

/**
 * Chart axis state with a mutable integer offset and a cursor anchor.
 */
public final class CursorState extends ChartAxisBase {
	public int offset;
	public VerticalAnchor cursor;
}
