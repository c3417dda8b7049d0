/*
 * Declares shared metadata keys, each with a string id and the class of value it holds. Most are
 * NamedKey with both flags false; GROUP_BY and TAGS are MultiKey with their own flags and a
 * trailing int.
 */
package unnamed;

public abstract class EventFields {
   public static final NamedKey CAUSE = new NamedKey("cause", Throwable.class, false, false);
   public static final NamedKey FORCED = new NamedKey("forced", Boolean.class, false, false);
   /**
    * GROUP_BY is the only key with both booleans true, and it takes 0 where TAGS takes 1.
    */
   public static final MultiKey GROUP_BY = new MultiKey("group_by", Object.class, true, true, 0);
   public static final NamedKey RATELIMIT_COUNT = new NamedKey("ratelimit_count", Integer.class, false, false);
   public static final NamedKey RATELIMIT_PERIOD = new NamedKey("ratelimit_period", ComposeUtils.class, false, false);
   public static final NamedKey SAMPLING_COUNT = new NamedKey("sampling_count", Integer.class, false, false);
   public static final NamedKey SKIPPED = new NamedKey("skipped", Integer.class, false, false);
   public static final NamedKey STACK_SIZE = new NamedKey("stack_size", StackSizeSpec.class, false, false);
   public static final MultiKey TAGS = new MultiKey("tags", WrappedValue.class, false, true, 1);
}
