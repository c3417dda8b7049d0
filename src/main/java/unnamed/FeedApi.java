package unnamed;

/**
 * A Retrofit interface AppComponent creates; the parts that call it add its endpoints.
 */
public interface FeedApi {
}
