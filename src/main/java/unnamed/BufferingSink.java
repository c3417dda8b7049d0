/*
 * Buffers writes for a DataSink in a Buffer4. Each write call appends to the buffer and then hands
 * only complete segments to the sink, so a partly filled tail stays buffered until emit, flush or
 * close. The write methods and emit, flush and emitCompleteSegments check the closed flag first,
 * and once close has run they call Logger6.stateError instead of writing. close writes whatever is
 * pending, closes the sink even if that write failed, and rethrows the first failure unchecked.
 * emit pushes every pending byte without flushing the sink, while flush also calls the sink's
 * flush.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferingSink implements BufferedOutput {
   public final DataSink sink;
   public final Buffer4 buffer;
   /**
    * Set only by close, and set even when writing the pending bytes or closing the sink threw.
    */
   public boolean closed;

   public BufferingSink(DataSink sink) {
      // getClass forces a NullPointerException for a null sink here rather than at the first
      // write.
      sink.getClass();
      this.sink = sink;
      this.buffer = new Buffer4();
   }

   @Override
   public final void close() {
      // Any throwable from the block, checked or not, goes through sneakyThrow, so close needs no
      // throws clause.
      try {
         DataSink sink = this.sink;
         // A second close finds closed already true and does nothing, so the sink is closed at
         // most once through this method.
         if(!this.closed) {
            // flush what is buffered, always close the sink, then rethrow the first failure
            Throwable thrown = null;

            try {
               Buffer4 buffer = this.buffer;
               long pendingByteCount = buffer.size;
               if(pendingByteCount > 0L) {
                  sink.write(buffer, pendingByteCount);
               }
            } catch (Throwable e) {
               thrown = e;
            }

            try {
               sink.close();
            } catch (Throwable e) {
               // A failure from closing the sink is kept only when writing the pending bytes
               // succeeded, so the earlier failure wins.
               if(thrown == null) {
                  thrown = e;
               }
            }

            this.closed = true;
            if(thrown != null) {
               throw thrown;
            }
         }
      } catch (Throwable undeclared) {
         // sneakyThrow never returns normally; its RuntimeException return type only lets the call
         // stand after throw.
         throw sneakyThrow(undeclared);
      }
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is rethrown unchanged,
      // checked or not.
      throw (T) thrown;
   }

   @Override
   public final Charsets2 timeout() {
      return this.sink.timeout();
   }

   @Override
   public final String toString() {
      return "buffer(" + this.sink + ')';
   }

   /**
    * Writes every buffered byte, including a partial last segment, but does not call the sink's
    * flush.
    */
   @Override
   public final BufferedOutput emit() {
      if(!this.closed) {
         Buffer4 buffer = this.buffer;
         long byteCount = buffer.size;
         if(byteCount > 0L) {
            this.sink.write(buffer, byteCount);
         }

         return this;
      } else {
         // If Logger6.stateError returns, the caller gets null instead of this sink.
         Logger6.stateError("closed");
         return null;
      }
   }

   @Override
   public final void flush() {
      if(!this.closed) {
         Buffer4 buffer = this.buffer;
         long pendingByteCount = buffer.size;
         DataSink sink = this.sink;
         if(pendingByteCount > 0L) {
            sink.write(buffer, pendingByteCount);
         }

         // The sink is flushed only after the pending bytes are handed to it, so its flush covers
         // them.
         sink.flush();
      } else {
         Logger6.stateError("closed");
      }

   }

   @Override
   public final boolean isOpen() {
      return !this.closed;
   }

   /**
    * Reads from source in requests of up to 8192 bytes until read returns -1, emitting complete
    * segments after each read. The result is the sum of the counts read, and bytes short of a full
    * segment stay buffered.
    */
   @Override
   public final long readAll(Cursor3 source) {
      long totalBytesRead;
      long readCount;
      for(totalBytesRead = 0L; (readCount = ((BufferedInput)source).read(this.buffer, 8192L)) != -1L; totalBytesRead += readCount) {
         this.emitCompleteSegments();
      }

      return totalBytesRead;
   }

   /**
    * completeSegmentByteCount leaves out the partly filled last segment, so small writes keep
    * filling it instead of each going to the sink.
    */
   public final BufferedOutput emitCompleteSegments() {
      if(!this.closed) {
         Buffer4 buffer = this.buffer;
         long toEmit = buffer.completeSegmentByteCount();
         if(toEmit > 0L) {
            this.sink.write(buffer, toEmit);
         }

         return this;
      } else {
         Logger6.stateError("closed");
         return null;
      }
   }

   @Override
   public final BufferedOutput write(byte[] source) {
      source.getClass();
      if(!this.closed) {
         this.buffer.write(source, 0, source.length);
         this.emitCompleteSegments();
         return this;
      } else {
         Logger6.stateError("closed");
         return null;
      }
   }

   /**
    * Offset comes before the array here, unlike the usual array-offset-count order.
    */
   @Override
   public final BufferedOutput write(int offset, byte[] source, int byteCount) {
      source.getClass();
      if(!this.closed) {
         this.buffer.write(source, offset, byteCount);
         this.emitCompleteSegments();
         return this;
      } else {
         Logger6.stateError("closed");
         return null;
      }
   }

   @Override
   public final void write(Buffer4 source, long byteCount) {
      source.getClass();
      if(!this.closed) {
         this.buffer.write(source, byteCount);
         this.emitCompleteSegments();
      } else {
         Logger6.stateError("closed");
      }

   }

   @Override
   public final BufferedOutput write(ByteSequence bytes) {
      bytes.getClass();
      if(!this.closed) {
         this.buffer.appendByteSequence(bytes);
         this.emitCompleteSegments();
         return this;
      } else {
         Logger6.stateError("closed");
         return null;
      }
   }

   @Override
   public final int write(ByteBuffer source) {
      source.getClass();
      if(!this.closed) {
         // Returns whatever buffer.write reports for the ByteBuffer, and 0 once closed.
         int result = this.buffer.write(source);
         this.emitCompleteSegments();
         return result;
      } else {
         Logger6.stateError("closed");
         return 0;
      }
   }

   @Override
   public final BufferedOutput writeByte(int b) {
      if(!this.closed) {
         this.buffer.appendByte(b);
         this.emitCompleteSegments();
         return this;
      } else {
         Logger6.stateError("closed");
         return null;
      }
   }

   @Override
   public final BufferedOutput writeInt(int i) {
      if(!this.closed) {
         this.buffer.appendInt(i);
         this.emitCompleteSegments();
         return this;
      } else {
         Logger6.stateError("closed");
         return null;
      }
   }

   @Override
   public final BufferedOutput writeShort(int s) {
      if(!this.closed) {
         this.buffer.appendShort(s);
         this.emitCompleteSegments();
         return this;
      } else {
         Logger6.stateError("closed");
         return null;
      }
   }

   @Override
   public final BufferedOutput writeDecimalLong(long v) {
      if(!this.closed) {
         this.buffer.appendDecimalLong(v);
         this.emitCompleteSegments();
         return this;
      } else {
         Logger6.stateError("closed");
         return null;
      }
   }

   @Override
   public final BufferedOutput writeHexadecimalLong(long v) {
      if(!this.closed) {
         this.buffer.appendHexadecimalLong(v);
         this.emitCompleteSegments();
         return this;
      } else {
         Logger6.stateError("closed");
         return null;
      }
   }

   @Override
   public final BufferedOutput writeUtf8(String string) {
      string.getClass();
      if(!this.closed) {
         this.buffer.appendUtf8(string);
         this.emitCompleteSegments();
         return this;
      } else {
         Logger6.stateError("closed");
         return null;
      }
   }

   /**
    * The live buffer is returned. Bytes appended to it directly reach the sink only at the next
    * emit, flush, close or write call.
    */
   @Override
   public final Buffer4 buffer() {
      return this.buffer;
   }
}
