/*
 * Per-type operations on protobuf-style messages: creating instances, merging from another message
 * or a byte range, writing, sizing, hashing, equality, initialization checks and making immutable.
 * mergeFromBytes can throw zzmm and writeTo zzli.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzli;
import com.google.android.gms.internal.measurement.zzmm;

public interface ProtoSchema {
    public abstract int computeHashCode(HashAccumulator protoMessage);
    public ProtoMessage2 newInstance();
    public abstract void makeImmutable(Object arg1);
    public abstract boolean isInitialized(Object arg1);
    public abstract void mergeFrom(Object arg1, Object arg2);
    public abstract void mergeFromBytes(Object arg1, byte[] arg2, int arg3, int arg4, RegistryOptions registry) throws zzmm;
    public abstract void writeTo(Object arg1, MessageWriter writer) throws zzli;
    public abstract int getSerializedSize(ProtoMessage2 arg1);
    public abstract boolean equalMessages(ProtoMessage2 message1, ProtoMessage2 message2);
}
