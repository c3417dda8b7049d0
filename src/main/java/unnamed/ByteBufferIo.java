/*
 * Loads file or stream contents into NIO byte buffers and writes a buffer back to a file. mapFile
 * maps a whole file read-only and preloads it. readAll drains a stream through a reusable
 * 16384-byte scratch array into a direct buffer. rewind resets a buffer's position, and writeTo
 * calls it before writing. The static spareBuffer is the only state shared between readAll calls.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ByteBufferIo {

    /**
     * Holds at most one spare scratch array; readAll takes it with getAndSet(null), so two
     * concurrent callers never get the same array and the second one allocates its own.
     */
    public static final AtomicReference spareBuffer = new AtomicReference();

    
    public static MappedByteBuffer mapFile(File file) throws IOException {
        FileChannel fileChannel = null;
        RandomAccessFile raf = null;
        try {
            long length = file.length();
            // A MappedByteBuffer is indexed by int, so files over Integer.MAX_VALUE bytes are
            // rejected; empty files are rejected as well.
            if (length > Integer.MAX_VALUE) {
                throw new IOException("File too large to map into memory");
            }
            if (length == 0l) {
                throw new IOException("File unsuitable for memory mapping");
            }
            raf = new RandomAccessFile(file, "r");
            fileChannel = raf.getChannel();
            MappedByteBuffer mbb =
                    fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, length).load();
            try { fileChannel.close(); } catch (IOException ignored) {}
            try { raf.close(); } catch (IOException ignored) {}
            return mbb;
        } catch (Throwable e) {
            if (fileChannel != null) try { fileChannel.close(); } catch (IOException ignored) {}
            if (raf != null) try { raf.close(); } catch (IOException ignored) {}
            throw e;
        }
    }

    public static ByteBuffer readAll(InputStream in)
            throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
        byte[] temp = (byte[]) spareBuffer.getAndSet(null);
        if (temp == null) {
            temp = new byte[16384];
        }
        // read returns -1 at end of stream, which ends the loop; a read of 0 bytes just writes
        // nothing.
        int floor = in.read(temp);
        while (floor >= 0) {
            baos.write(temp, 0, floor);
            floor = in.read(temp);
        }
        // The array goes back for the next caller only on normal completion; after an IOException
        // the next call allocates a fresh one.
        spareBuffer.set(temp);
        byte[] aray = baos.toByteArray();
        // After put the position is at the end, so rewind makes the bytes readable from 0; the
        // limit equals the stream length.
        return rewind(ByteBuffer.allocateDirect(aray.length).put(aray));
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        // Casting to Buffer binds the call to Buffer.position(int); only the position changes, not
        // the limit.
        return (ByteBuffer) ((Buffer) buffer).position(0);
    }

    public static void writeTo(ByteBuffer buffer, File file)
            throws IOException {
        rewind(buffer);
        FileChannel fc = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            fc = raf.getChannel();
            fc.write(buffer);
            // force(false) flushes the file content but not its metadata before the channel is
            // closed.
            fc.force(false);
            fc.close();
            raf.close();
        } finally {
            if (fc != null) try { fc.close(); } catch (IOException ignored) {}
            if (raf != null) try { raf.close(); } catch (IOException ignored) {}
        }
    }
}
