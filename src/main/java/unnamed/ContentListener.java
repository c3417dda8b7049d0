package unnamed;

public interface ContentListener extends MeasureScope2 {
}
