/*
 * On construction, builds a fresh EventSubject wrapped by one ApiService, itself wrapped by a
 * second. Both the subject and the outer service are kept.
 */
package unnamed;

public final class PipelineHolder {
    public final EventSubject inputBuffer;
    public final ApiService pipeline;

    public PipelineHolder() {
        EventSubject buffer = new EventSubject();
        this.inputBuffer = buffer;

        ApiService first = new ApiService(buffer, 1);
        ApiService second = new ApiService(first, 2);
        this.pipeline = second;
    }
}
