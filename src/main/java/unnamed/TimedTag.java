/*
 * Pairs a tag string with a TagSource and a long timestamp. All three fields are final.
 */
package unnamed;

public final class TimedTag
{
    public final TagSource source;
    public final String tag;
    public final long timestamp;

    public TimedTag(TagSource source, String tag, long timestamp)
    {
        this.source = source;
        this.tag = tag;
        this.timestamp = timestamp;
    }
}
