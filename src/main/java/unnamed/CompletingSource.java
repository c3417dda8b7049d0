/*
 * Read-through source that calls complete() once, either when the delegate first reports end of
 * input or on close if end of input was never seen.
 */
package unnamed;

public final class CompletingSource extends DelegatingSource {
   public boolean exhausted;

   public CompletingSource(ReadableSource source) {
      super(source);
   }

   @Override
   public final void close() {
      if (!this.closed) {
         if (!this.exhausted) {
            this.complete();
         }

         this.closed = true;
      }
   }

   @Override
   public final long read(ReadBuffer sink, long byteCount) {
      sink.getClass();
      // The argument check comes first, so a negative count is reported even on a closed source.
      if (byteCount >= 0L) {
         if (!this.closed) {
            // After end of input, reads return -1 without reaching the delegate, and complete() is
            // not called again.
            if (this.exhausted) {
               return -1L;
            } else {
               long read = super.read(sink, byteCount);
               if (read == -1L) {
                  this.exhausted = true;
                  this.complete();
                  return -1L;
               } else {
                  return read;
               }
            }
         } else {
            Errors.fail("closed");
            return 0L;
         }
      } else {
         Errors.failWith(Concat.of(byteCount, "byteCount < 0: "));
         return 0L;
      }
   }
}
