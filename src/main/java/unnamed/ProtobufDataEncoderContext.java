/*
 * Writes objects in protobuf wire format to an OutputStream. Each field gets a key of (tag << 3) |
 * wireType followed by a varint, a fixed-width value or a length-delimited payload. encode chooses
 * the encoding from the value's runtime type and falls back to the registered object or value
 * encoders, then to fallbackEncoder. A nested message is encoded twice: once into a byte-counting
 * stream to learn its length, then for real after the length prefix, which is why output is
 * swapped and restored. Fields whose value is zero, empty or false are left out when the caller
 * passes isDefaultEncodable.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoderContext implements ValueWriter {

    /**
     * One instance is reused for every value-encoder call. encode resets its used, field and
     * skipDefault before each call, so the state never carries over from a previous value.
     */
    public final InlineEncoderContext inlineContext;
    /**
     * Not final because encodeNestedMessage points it at a counting stream during the sizing pass
     * and puts the previous stream back afterwards.
     */
    public OutputStream output;
    /**
     * Looked up by the exact runtime class, so an encoder registered for a superclass does not
     * match a subclass.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public ProtobufDataEncoderContext(
            ByteArrayOutputStream output,
            HashMap objectEncoders,
            HashMap valueEncoders,
            ObjectEncoder fallbackEncoder) {

        this.inlineContext = new InlineEncoderContext(this, 2);
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * The tag comes from the field's Convertible annotation. A field without one cannot be
     * written, and EncodingException is thrown.
     */
    public static int getFieldNumber(FieldDescriptor field) {
        Convertible annotation = (Convertible) field.getAnnotation(Convertible.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return annotation.tag();
    }

    @Override
    public final ValueWriter writeObject(FieldDescriptor field, Object value) throws IOException {
        encode(field, value, true);
        return this;
    }

    /**
     * Wire type 1 is 64-bit little-endian. -0.0 also equals 0d, so it is skipped too when defaults
     * are omitted. For example, tag 3 gives the key byte (3 << 3) | 1 = 25.
     */
    public final void encodeDouble(FieldDescriptor field, double value, boolean isDefaultEncodable)
            throws IOException {
        if (isDefaultEncodable && value == 0d) {
            return;
        }
        writeUInt32((getFieldNumber(field) << 3) | 1);
        output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    /**
     * The order of the checks matters. Built-in types are tested first, then registered object
     * encoders, then value encoders, IntValued and Enum, and finally the fallback, so a registered
     * encoder for String or any Number subclass is never reached. A null value writes nothing.
     */
    public final void encode(
            FieldDescriptor field, Object value, boolean isDefaultEncodable) throws IOException {
        if (value == null) {
            return;
        }

        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (isDefaultEncodable && charSequence.length() == 0) {
                return;
            }
            // The length prefix is the UTF-8 byte count, not the character count: "é" is 1 char
            // but writes a length of 2.
            writeUInt32((getFieldNumber(field) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(CHARSET_UTF8);
            writeUInt32(bytes.length);
            output.write(bytes);
            return;
        }

        if (value instanceof Collection) {
            // Each element becomes its own repeated field with the same key. isDefaultEncodable is
            // false for elements, so empty strings and zeros inside a collection are still
            // written.
            for (Object elem : (Collection<Object>) value) {
                encode(field, elem, false);
            }
            return;
        }

        if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                // Each map entry is written as a length-delimited nested message through
                // MAP_ENTRY_ENCODER; empty entries are not skipped.
                encodeNestedMessage(ProtobufDataEncoderContext.MAP_ENTRY_ENCODER, field, entry, false);
            }
            return;
        }

        if (value instanceof Double) {
            encodeDouble(field, (double) ((Double) value).doubleValue(), isDefaultEncodable);
            return;
        }
        if (value instanceof Float) {
            float fVal = ((Float) value).floatValue();
            if (isDefaultEncodable && fVal == 0f) {
                return;
            }
            // Wire type 5 is 32-bit little-endian.
            writeUInt32((getFieldNumber(field) << 3) | 5);
            output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(fVal).array());
            return;
        }

        if (value instanceof Number) {
            // Integer, Long, Short, Byte and other Number types go through the long path, so their
            // int encoding is chosen by encodeVarintLong.
            encodeVarintLong(field, ((Number) value).longValue(), isDefaultEncodable);
            return;
        }

        if (value instanceof Boolean) {
            encodeVarintInt(field, ((Boolean) value).booleanValue() ? 1 : 0, isDefaultEncodable);
            return;
        }

        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (isDefaultEncodable && bytes.length == 0) {
                return;
            }
            writeUInt32((getFieldNumber(field) << 3) | 2);
            writeUInt32(bytes.length);
            output.write(bytes);
            return;
        }

        // Two-pass nested encoding applies here, so this encoder runs twice for each value.
        ObjectEncoder objEncoder = (ObjectEncoder) objectEncoders.get(value.getClass());
        if (objEncoder != null) {
            encodeNestedMessage(objEncoder, field, value, isDefaultEncodable);
            return;
        }

        InlineValueEncoder valEncoder = (TypedValueEncoder) valueEncoders.get(value.getClass());
        if (valEncoder != null) {
            InlineEncoderContext inlineCtx = inlineContext;
            inlineCtx.used = false;
            inlineCtx.field = field;
            inlineCtx.skipDefault = isDefaultEncodable;
            valEncoder.encode((Object) value, inlineCtx);
            return;
        }

        if (value instanceof IntValued) {
            // These always pass true, so a zero IntValued value or the first enum constant
            // (ordinal 0) is omitted, whatever flag the caller gave.
            encodeVarintInt(field, ((IntValued) value).getValue(), true);
            return;
        }

        if (value instanceof Enum) {
            encodeVarintInt(field, ((Enum) value).ordinal(), true);
            return;
        }

        // The final choice for any type not matched above is treated as a nested message.
        encodeNestedMessage(fallbackEncoder, field, value, isDefaultEncodable);
    }

    @Override
    public final ValueWriter writeBoolean(FieldDescriptor field, boolean value)
            throws IOException {
        // The typed write methods always omit defaults: false, 0, 0.0 and 0L produce no bytes.
        encodeVarintInt(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final ValueWriter writeInt(FieldDescriptor field, int value) throws IOException {
        encodeVarintInt(field, value, true);
        return this;
    }

    @Override
    public final ValueWriter writeDouble(FieldDescriptor field, double value)
            throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    @Override
    public final ValueWriter writeLong(FieldDescriptor field, long value)
            throws IOException {
        encodeVarintLong(field, value, true);
        return this;
    }

    /**
     * Both the tag and the int encoding come from the Convertible annotation, which is read again
     * here rather than through getFieldNumber.
     */
    public final void encodeVarintInt(FieldDescriptor field, int value, boolean isDefaultEncodable)
            throws IOException {
        if (isDefaultEncodable && value == 0) {
            return;
        }
        Convertible cfg = (Convertible) field.getAnnotation(Convertible.class);
        if (cfg == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }

        // 0: plain varint, 1: zigzag varint, 2: fixed 32-bit
        switch (cfg.intEncoding().ordinal()) {
            case 0:
                writeUInt32(cfg.tag() << 3);
                int n = value;
                // writeUInt32 shifts without sign, so a negative int takes 5 bytes: -1 becomes FF
                // FF FF FF 0F.
                writeUInt32(n);
                return;

            case 1:
                writeUInt32(cfg.tag() << 3);
                // Zigzag maps small magnitudes to small varints: 0 becomes 0, -1 becomes -2 ^ -1 =
                // 1, 1 becomes 2, and -2 becomes -4 ^ -1 = 3.
                writeUInt32((value + value) ^ (value >> 31));
                return;

            case 2:
                writeUInt32((cfg.tag() << 3) | 5);
                output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                return;

            // Any other encoding ordinal writes nothing at all, not even the key.
            default:
                return;
        }
    }

    public final void encodeVarintLong(FieldDescriptor field, long value, boolean isDefaultEncodable)
            throws IOException {
        if (isDefaultEncodable && value == 0L) {
            return;
        }
        Convertible cfg = (Convertible) field.getAnnotation(Convertible.class);
        if (cfg == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }

        // 0: plain varint, 1: zigzag varint, 2: fixed 64-bit
        switch (cfg.intEncoding().ordinal()) {
            case 0:
                writeUInt32(cfg.tag() << 3);
                writeUInt64(value);
                return;

            case 1:
                writeUInt32(cfg.tag() << 3);
                // The same zigzag mapping on 64 bits; (value >> 63) is all ones for negatives.
                // Without zigzag, a negative long in case 0 takes 10 bytes.
                writeUInt64((value >> 63) ^ (value + value));
                return;

            case 2:
                // Wire type 1 is fixed 64-bit, little-endian.
                writeUInt32((cfg.tag() << 3) | 1);
                output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                return;

            default:
                return;
        }
    }

    /**
     * The first pass sends enc's output into a counter only to measure it. The second pass writes
     * the key, the length and then the real bytes. enc must therefore produce identical bytes on
     * both passes. Because nested messages inside it are measured the same way, deeply nested data
     * is encoded many times.
     */
    public final void encodeNestedMessage(
            ObjectEncoder enc, FieldDescriptor field, Object value, boolean skipDefault)
            throws IOException {
        ByteCountingStream counter = new ByteCountingStream(2);
        // Sizing starts from zero on a fresh counter for each nested message.
        counter.count = 0L;

        long size;

        try {
            OutputStream prev = output;
            output = counter;
            try {
                enc.encode(value, ProtobufDataEncoderContext.this);
            } finally {
                // The finally block puts the real stream back even if enc throws, so later writes
                // never go to the counter.
                output = prev;
            }
            size = counter.count;
        } catch (Throwable th) {
            try {
                counter.close();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            // A failure in close is attached to the original error instead of replacing it.
            throw th;
        }
        counter.close();

        // An empty nested message is omitted only when defaults may be skipped; map entries and
        // collection elements still write a zero length.
        if (skipDefault && size == 0L) {
            return;
        }

        writeUInt32((getFieldNumber(field) << 3) | 2);
        writeUInt64(size);
        enc.encode(value, ProtobufDataEncoderContext.this);
    }

    /**
     * Writes seven bits at a time, lowest first, setting 0x80 on every byte except the last. For
     * example, 300 becomes 0xAC 0x02. The unsigned shift guarantees the loop ends for negative
     * values.
     */
    public final void writeUInt32(int value) throws IOException {
        while (true) {
            int bits = value & 0x7F;
            value >>>= 7;
            if (value == 0) {
                output.write(bits);
                return;
            } else {
                output.write(bits | 0x80);
            }
        }
    }

    /**
     * The same as writeUInt32 on 64 bits; a negative long always takes 10 bytes.
     */
    public final void writeUInt64(long value) throws IOException {
        while (true) {
            int bits = (int) value & 0x7F;
            value >>>= 7;
            if (value == 0) {
                output.write(bits);
                return;
            } else {
                output.write(bits | 0x80);
            }
        }
    }

    static {
        // Field descriptors used for map entries are built with bindings numbered 1 and 2, both
        // with FieldPresence.DEFAULT.
        HashMap mapDef1 = EncoderHelpers.annotationMap(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT));
        Map annotations1 = CollectionUtils.immutableCopy(mapDef1);
        KEY_DESCRIPTOR = new FieldDescriptor("key", annotations1);

        HashMap mapDef2 = EncoderHelpers.annotationMap(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT));
        Map annotations2 = CollectionUtils.immutableCopy(mapDef2);
        VALUE_DESCRIPTOR = new FieldDescriptor("value", annotations2);

        MAP_ENTRY_ENCODER = new MapEntryEncoder(2);
    }

    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
}
