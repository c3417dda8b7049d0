/*
 * Read side of a buffered byte stream. It joins Cursor3 with a NIO ReadableByteChannel and
 * declares methods to read primitives, byte arrays, strings and lines, to request or require
 * buffered bytes, to skip, to compare ranges and to select among options. Implementations supply
 * the buffering, and several reads declare EOFException for when data runs out.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Cursor3, ReadableByteChannel {
    long indexOf(BufferedSink sink);

    Buffer2 buffer();

    InputStream inputStream();

    byte readByte();

    byte[] readByteArray() throws EOFException;

    ByteString readByteString(long j);

    long readDecimalLong() throws EOFException;

    void readFully(byte[] bArr) throws EOFException;

    int readInt();

    long readLong();

    short readShort();

    String readString(Charset charset);

    void readTo(Buffer2 sink, long byteCount) throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    boolean rangeEquals(long offset, ByteString bytes);

    boolean request(long byteCount);

    void require(long byteCount);

    int select(ItemIndexList options);

    void skip(long byteCount);

    ByteString peek();
}
