/*
 * Builds a static ClassMap once, when the class loads. It links seven classes to instances:
 * ViewHolderBinderRegistry itself maps to ClientMetricsNoOp.INSTANCE, and six record classes map
 * to their encoders.
 */
package unnamed;

import java.util.HashMap;

public abstract class ViewHolderBinderRegistry {
    public static final ClassMap registry;

    static {
        HashMap map = new HashMap();
        // Keys are only ever removed from this second map, so it stays empty and reaches ClassMap
        // empty.
        HashMap otherMap = new HashMap();
        map.put(ViewHolderBinderRegistry.class, ClientMetricsNoOp.INSTANCE);
        otherMap.remove(ViewHolderBinderRegistry.class);
        map.put(MetricsRecord.class, MetricsRecordEncoder.INSTANCE);
        otherMap.remove(MetricsRecord.class);
        map.put(TimeRange.class, TimeRangeEncoder.INSTANCE);
        otherMap.remove(TimeRange.class);
        map.put(LogEvent.class, LogEventEncoder.INSTANCE);
        otherMap.remove(LogEvent.class);
        map.put(DroppedEventRecord.class, DroppedEventRecordEncoder.INSTANCE);
        otherMap.remove(DroppedEventRecord.class);
        map.put(GlobalRecord.class, GlobalRecordEncoder.INSTANCE);
        otherMap.remove(GlobalRecord.class);
        map.put(StorageRecord.class, StorageRecordEncoder.INSTANCE);
        otherMap.remove(StorageRecord.class);
        // ClassMap receives fresh copies, not the local maps built above.
        HashMap mapCopy = new HashMap(map);
        HashMap otherMapCopy = new HashMap(otherMap);
        registry = new ClassMap(mapCopy, otherMapCopy, RxBase.defaultInstance, 21);
    }
}
