/*
 * Decodes subtitles on a thread of its own, fed through fixed pools of two input and two output
 * buffers that it shares with the caller's thread under one lock. The caller takes an input
 * buffer, fills it and queues it. The decode thread waits until an input is queued and an output
 * is free, decodes through the subclass's decodeSubtitle, and queues the result for
 * dequeueOutputBuffer. flush returns queued buffers to their pools, and release stops the thread
 * and waits for it. A decode error is stored and rethrown to the caller on its next dequeue or
 * queue call.
 */
package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public abstract class SubtitleDecoderBase implements SubtitleDecoder, Decoder {
        public boolean released;
        /**
         * Guards the mutable fields. decodeLoop waits on it, and queueInputBuffer and release
         * notify it.
         */
        public final Object lock = new Object();
        public final ArrayDeque queuedInputs;
        public final ArrayDeque queuedOutputs;
        /**
         * Used as a stack whose top is availableInputCount: buffers are taken with --count and
         * returned with count++. availableOutputs works the same way.
         */
        public final InputBuffer[] availableInputs;
        public final OutputBuffer[] availableOutputs;
        public int availableInputCount;
        public int availableOutputCount;
        /**
         * The one input handed out by dequeueInputBuffer and not yet queued; only one may be out
         * at a time.
         */
        public InputBuffer currentInput;
        /**
         * Once set, every later dequeue or queue call throws it. flush does not clear it.
         */
        public SubtitleDecoderException decodeException;
        public final DecodeThread decodeThread;
        /**
         * Set by flush and consumed by decodeLoop, which passes it to decodeSubtitle as reset.
         * decodeLoop checks it again after decoding to drop a result made stale by a flush during
         * the decode.
         */
        public boolean flushed;

        public SubtitleDecoderBase() {
            this.queuedInputs = new ArrayDeque<>();
            this.queuedOutputs = new ArrayDeque<>();
            SubtitleInputBuffer[] subtitleInputBufferArr = new SubtitleInputBuffer[2];
            this.availableInputs = subtitleInputBufferArr;
            // The count also serves as the loop bound, so both slots start filled and available.
            this.availableInputCount = 2;
            for (int i = 0; i < this.availableInputCount; i++) {
                this.availableInputs[i] = new SubtitleInputBuffer(1);
            }
            DecoderOutputBuffer[] decoderOutputBufferArr = new DecoderOutputBuffer[2];
            this.availableOutputs = decoderOutputBufferArr;
            this.availableOutputCount = 2;
            for (int i2 = 0; i2 < this.availableOutputCount; i2++) {
                this.availableOutputs[i2] = new DecoderOutputBuffer(this, 2);
            }
            DecodeThread decodeThread = new DecodeThread(this);
            this.decodeThread = decodeThread;
            // The thread starts before the inputs get ensureSpaceForWrite(1024), but decodeLoop
            // cannot touch any input until one is queued.
            decodeThread.start();
            Assertions.checkState(this.availableInputCount == this.availableInputs.length);
            for (InputBuffer inputBuffer : this.availableInputs) {
                inputBuffer.ensureSpaceForWrite(1024);
            }
        }

        @Override
        public final void setPositionUs(long j) {
        }

        @Override
        public final Object dequeueInputBuffer() throws SubtitleDecoderException {
            InputBuffer inputBuffer;
            synchronized (this.lock) {
                maybeThrowException();
                // Fails if the previous input was taken and not queued yet.
                Assertions.checkState(this.currentInput == null);
                // Returns null once both inputs are out. With a count of 2, the first call takes
                // slot 1, the second slot 0, and a third gets null.
                inputBuffer = this.availableInputCount == 0 ? null : this.availableInputs[--this.availableInputCount];
                this.currentInput = inputBuffer;
            }
            return inputBuffer;
        }

        @Override
        public final Object dequeueOutputBuffer() throws SubtitleDecoderException {
            synchronized (this.lock) {
                maybeThrowException();
                // Results come out in the order decodeLoop queued them; null means none is ready
                // yet.
                OutputBuffer outputBuffer = !this.queuedOutputs.isEmpty() ? (OutputBuffer) this.queuedOutputs.removeFirst() : null;
                return outputBuffer;
            }
        }

        @Override
        public final void queueInputBuffer(SubtitleInputBuffer subtitleInputBuffer) throws SubtitleDecoderException {
            synchronized (this.lock) {
                maybeThrowException();
                // Only the buffer most recently handed out may be queued.
                Assertions.checkArgument(subtitleInputBuffer == this.currentInput);
                this.queuedInputs.addLast(subtitleInputBuffer);
                // Notifying before currentInput is cleared does no harm: both happen under the
                // lock, and the decode thread resumes only after the lock is released.
                maybeNotifyDecodeLoop();
                this.currentInput = null;
            }
        }

        @Override
        public final void flush() {
            synchronized (this.lock) {
                // A buffer the decode thread is already working on is not reclaimed here. flushed
                // makes decodeLoop discard that output when it finishes.
                this.flushed = true;
                if (this.currentInput != null) {
                    this.currentInput.clear();
                    InputBuffer[] inputBufferArr = this.availableInputs;
                    int i = this.availableInputCount;
                    this.availableInputCount = i + 1;
                    inputBufferArr[i] = this.currentInput;
                    this.currentInput = null;
                }
                // Queued inputs return to the pool cleared, so none of them is decoded after the
                // flush.
                while (!this.queuedInputs.isEmpty()) {
                    InputBuffer inputBuffer = (InputBuffer) this.queuedInputs.removeFirst();
                    inputBuffer.clear();
                    InputBuffer[] inputBufferArr2 = this.availableInputs;
                    int i2 = this.availableInputCount;
                    this.availableInputCount = i2 + 1;
                    inputBufferArr2[i2] = inputBuffer;
                }
                while (!this.queuedOutputs.isEmpty()) {
                    OutputBuffer outputBuffer = (OutputBuffer) this.queuedOutputs.removeFirst();
                    outputBuffer.clear();
                    this.availableOutputs[this.availableOutputCount++] = outputBuffer;
                }
            }
        }

        @Override
        public final void release() {
            synchronized (this.lock) {
                this.released = true;
                // Wakes a waiting decodeLoop so it sees released and returns false.
                this.lock.notify();
            }
            try {
                // Joined outside the lock; otherwise the decode thread could not reacquire the
                // lock to leave its wait.
                this.decodeThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt status. If the join was cut short, the decode thread may
                // still be running.
                Thread.currentThread().interrupt();
            }
        }

        private void maybeThrowException() throws SubtitleDecoderException {
            if (this.decodeException != null) {
                throw this.decodeException;
            }
        }

        private void maybeNotifyDecodeLoop() {
            // Notifies only when both conditions decodeLoop waits for are true, so a woken loop
            // never has to wait again straight away.
            if (!this.queuedInputs.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
        }

        public final boolean decodeLoop() throws InterruptedException {
            InputBuffer inputBuffer;
            OutputBuffer outputBuffer;
            boolean wasFlushed;
            synchronized (this.lock) {
                // A loop rather than a single wait, so any wakeup checks both conditions again.
                while (!this.released && (this.queuedInputs.isEmpty() || this.availableOutputCount <= 0)) {
                    this.lock.wait();
                }
                if (this.released) {
                    return false;
                }
                inputBuffer = (InputBuffer) this.queuedInputs.removeFirst();
                OutputBuffer[] outputBufferArr = this.availableOutputs;
                // Takes the top free output. The wait guaranteed the count was positive, so it
                // never drops below 0.
                int i = this.availableOutputCount - 1;
                this.availableOutputCount = i;
                outputBuffer = outputBufferArr[i];
                wasFlushed = this.flushed;
                this.flushed = false;
            }
            // An input with flag 4 skips decoding, and the output only gets flag 4.
            if (inputBuffer.hasFlag(4)) {
                outputBuffer.addFlag(4);
            } else {
                // Flags Integer.MIN_VALUE and 134217728 are copied from the input to the output
                // before decoding.
                if (inputBuffer.hasFlag(Integer.MIN_VALUE)) {
                    outputBuffer.addFlag(Integer.MIN_VALUE);
                }
                if (inputBuffer.hasFlag(134217728)) {
                    outputBuffer.addFlag(134217728);
                }
                SubtitleDecoderException subtitleDecoderException;
                try {
                    subtitleDecoderException = decodeToBuffer(inputBuffer, outputBuffer, wasFlushed);
                } catch (RuntimeException e) {
                    subtitleDecoderException = new SubtitleDecoderException("Unexpected decode error", e);
                } catch (OutOfMemoryError e) {
                    subtitleDecoderException = new SubtitleDecoderException("Unexpected decode error", e);
                }
                // The error is stored under the lock so the caller's thread sees it. decodeLoop
                // then returns false without returning either buffer to its pool.
                if (subtitleDecoderException != null) {
                    synchronized (this.lock) {
                        this.decodeException = subtitleDecoderException;
                    }
                    return false;
                }
            }
            synchronized (this.lock) {
                // A flush during decoding set flushed again, so this output is stale and goes
                // straight back to the pool.
                if (this.flushed) {
                    outputBuffer.clear();
                    this.availableOutputs[this.availableOutputCount++] = outputBuffer;
                } else if (outputBuffer.hasFlag(Integer.MIN_VALUE)) {
                    outputBuffer.clear();
                    this.availableOutputs[this.availableOutputCount++] = outputBuffer;
                } else {
                    this.queuedOutputs.addLast(outputBuffer);
                }
                // Once here, the input goes back to the pool whichever way the output went.
                inputBuffer.clear();
                InputBuffer[] inputBufferArr = this.availableInputs;
                int i2 = this.availableInputCount;
                this.availableInputCount = i2 + 1;
                inputBufferArr[i2] = inputBuffer;
            }
            return true;
        }

        public final SubtitleDecoderException decodeToBuffer(InputBuffer inputBuffer, OutputBuffer outputBuffer, boolean reset) {
            SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
            DecoderOutputBuffer decoderOutputBuffer = (DecoderOutputBuffer) outputBuffer;
            try {
                ByteBuffer byteBuffer = subtitleInputBuffer.data;
                // Only bytes up to limit in the backing array are decoded, and array() throws if
                // the buffer has no accessible array. The input's timeUs and subsampleOffset are
                // copied onto the output.
                decoderOutputBuffer.setContent(subtitleInputBuffer.timeUs, decodeSubtitle(byteBuffer.array(), byteBuffer.limit(), reset), subtitleInputBuffer.subsampleOffset);
                // Masking with Integer.MAX_VALUE clears only the top bit, the one
                // Integer.MIN_VALUE sets, and keeps all other flags.
                decoderOutputBuffer.flags &= Integer.MAX_VALUE;
                return null;
            } catch (SubtitleDecoderException e) {
                // A SubtitleDecoderException is returned, not thrown, so decodeLoop can store it.
                return e;
            }
        }

        /**
         * Decodes the first length bytes of the array. reset is true for the first decode after a
         * flush.
         */
        public abstract Subtitle decodeSubtitle(byte[] bArr, int length, boolean reset) throws SubtitleDecoderException;
    }
