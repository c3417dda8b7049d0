/*
 * Writes emsg samples into a SampleStore, and each time a sample is committed drains every ready
 * sample. Each drained sample is decoded, and matching DASH events carrying a date-time are posted
 * to the host's handler. sampleData, appendData and format forward straight to the queue.
 * sampleMetadata does the committing, reading, decoding and discarding, reusing one SampleBuffer
 * and one holder for every read.
 */
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.ParserException;

public final class DashEmsgTrackOutput implements ItemPage {
   public final EmsgEventHandler host;
   public final SampleStore sampleQueue;
   public long pendingOffsetUs;
   public final SampleBuffer inputBuffer;
   public final TypedHolder scratchBuffer;

   public DashEmsgTrackOutput(EmsgEventHandler host, BufferAllocator allocator) {
      this.host = host;
      this.sampleQueue = new SampleStore(allocator, null, null);
      this.scratchBuffer = new TypedHolder(18);
      this.inputBuffer = new SampleBuffer(1);
      // Starts at the same unset sentinel that expiryTime uses below.
      this.pendingOffsetUs = -9223372036854775807L;
   }
   @Override
   public final void sampleMetadata(long src, int last, int dest, int offset, SampleCryptoData cryptoData) {
      this.sampleQueue.commitSample(src, last, dest, offset, cryptoData);

      // Loops while the queue reports an unread sample. Each pass reads at most one.
      while(this.sampleQueue.isReady(false)) {
         SampleBuffer buffer = this.inputBuffer;
         buffer.clear();
         // Only a read result of -4 flips the buffer for decoding. Any other result skips this
         // pass.
         if (this.sampleQueue.read(this.scratchBuffer, buffer, 0, false) == -4) {
            buffer.flip();
         } else {
            buffer = null;
         }

         if (buffer == null) {
            continue;
         }

         long sampleTimeUs = buffer.timeUs;
         MetadataEntries metadata = this.host.decoder.decode(buffer);
         if (metadata == null) {
            continue;
         }

         // Only the first decoded entry is examined.
         EventMessageData message = (EventMessageData)metadata.entries[0];
         String schemeIdUri = message.schemeIdUri;
         String value = message.value;
         // Accepts scheme urn:mpeg:dash:event:2012 with value "1", "2" or "3". Any other event is
         // decoded but posts nothing.
         if ("urn:mpeg:dash:event:2012".equals(schemeIdUri) && ("1".equals(value) || "2".equals(value) || "3".equals(value))) {
            long expiryTime = -9223372036854775807L;
            try {
               expiryTime = ByteUtil.parseDateTime(ByteUtil.fromUtf8Bytes(message.messageData));
            } catch (ParserException e) {
               // an unparsable time leaves the value unset
            }

            // A parse failure keeps the sentinel, so nothing is posted for that sample.
            if (expiryTime == -9223372036854775807L) {
               continue;
            }

            EventTimeInfo info = new EventTimeInfo(sampleTimeUs, expiryTime);
            Handler handler = this.host.handler;
            // Message what=1 carries the sample time and the parsed time to the host's handler.
            handler.sendMessage(handler.obtainMessage(1, info));
         }
      }

      SampleStore queue = this.sampleQueue;
      SampleDataQueue dataQueue = queue.dataQueue;
      long discardPosition;
      // Under the queue's lock, takes the discard position for all its samples, or -1 when it is
      // empty. Data before that position is then released from the data queue.
      synchronized (queue) {
         int length = queue.length;
         if (length == 0) {
            discardPosition = -1L;
         } else {
            discardPosition = queue.discardPositionFor(length);
         }
      }

      dataQueue.discardDownstreamTo(discardPosition);
   }
   @Override
   public final int sampleData(ByteInputSource input, int length, boolean allowEndOfInput) {
      return this.sampleQueue.writeSampleData(input, length, allowEndOfInput);
   }
   @Override
   public final void appendData(int length, ByteReader data) {
      this.sampleQueue.writeBytes(length, data);
   }
   @Override
   public final void format(TrackFormat format) {
      this.sampleQueue.setFormat(format);
   }
}
