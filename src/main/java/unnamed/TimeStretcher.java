/*
 * Changes the tempo and pitch of interleaved 16-bit audio. processChunk consumes the frames queued
 * in inputBuffer. When tempo must change, it finds a pitch period in each window of
 * maxRequiredFrameCount frames by average magnitude difference, drops or repeats one period with a
 * linear cross-fade, and passes frames through in between. When pitch times the rate ratio is not
 * 1, the new output is moved to pitchBuffer and linearly resampled back. Every count field counts
 * frames of channelCount samples, and unconsumed tails stay at the front of inputBuffer and
 * pitchBuffer for the next call.
 */
package unnamed;

import java.util.Arrays;

public final class TimeStretcher {
    public final int sampleRate;
    public final int channelCount;
    public final float speed;
    public final float pitch;
    /**
     * Input rate over output rate; processChunk folds it into the resampling factor, so 48000 in
     * and 44100 out gives about 1.088.
     */
    public final float rate;
    /**
     * Search range in frames, from a 400 Hz period up to a 65 Hz one; at 44100 Hz these are 110
     * and 678, making maxRequiredFrameCount 1356.
     */
    public final int minPeriod;
    public final int maxPeriod;
    public final int maxRequiredFrameCount;
    public final short[] downSampleBuffer;
    public short[] inputBuffer;
    public int inputFrameCount;
    public short[] outputBuffer;
    public int outputFrameCount;
    public short[] pitchBuffer;
    public int pitchFrameCount;
    /**
     * Resampler positions in input and output frames, carried across calls; both reset to 0 once a
     * full cycle of the working input rate is done.
     */
    public int oldRatePosition;
    public int newRatePosition;
    /**
     * Frames to pass through unchanged after the last drop or repeat; these pass-throughs set the
     * average speed for speeds between 0.5 and 2.
     */
    public int remainingInputToCopyFrameCount;
    public int prevPeriod;
    public int prevMinDiff;
    public int minDiff;
    public int maxDiff;

    public TimeStretcher(float speed, float pitch, int sampleRate, int channelCount, int outputSampleRate) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        rate = (float) sampleRate / (float) outputSampleRate;
        minPeriod = sampleRate / 400;
        maxPeriod = sampleRate / 65;
        maxRequiredFrameCount = maxPeriod * 2;
        downSampleBuffer = new short[maxRequiredFrameCount];
        int capacity = maxRequiredFrameCount;
        inputBuffer = new short[capacity * channelCount];
        outputBuffer = new short[capacity * channelCount];
        pitchBuffer = new short[capacity * channelCount];
    }

    public final void appendSamples(short[] samples, int startFrame, int frameCount) {
        // startFrame and frameCount are in frames and scaled by channelCount for the copy; the
        // buffer is grown first so the appended frames always fit.
        outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, frameCount);
        System.arraycopy(samples, startFrame * channelCount, outputBuffer, outputFrameCount * channelCount, frameCount * channelCount);
        outputFrameCount += frameCount;
    }

    public final void computeEnvelope(short[] signal, int startFrame, int span) {
        // The window count depends only on maxRequiredFrameCount and span: span 11 over 1356
        // frames gives 123 windows, each averaging 11 frames across all channels into one value.
        int windows = maxRequiredFrameCount / span;
        int windowLen = span * channelCount;
        int offset = startFrame * channelCount;

        for (int w = 0; w < windows; ++w) {
            int acc = 0;
            for (int k = 0; k < windowLen; ++k) {
                int idx = StringUtils.frameIndex(w, windowLen, offset, k);
                acc += signal[idx];
            }
            int mean = acc / windowLen;
            downSampleBuffer[w] = (short) mean;
        }
    }

    public final short[] ensureCapacity(short[] buffer, int currentFrames, int needed) {
        // Grows only when needed frames do not fit, to 1.5 times the frame capacity plus needed;
        // e.g. a full 1356-frame buffer needing 100 more becomes 2134 frames. The caller must keep
        // the returned array.
        int currentCapacity = buffer.length / channelCount;
        if (currentFrames + needed <= currentCapacity) {
            return buffer;
        }

        int extraFrames = currentCapacity * 3 / 2 + needed;
        return Arrays.copyOf(buffer, extraFrames * channelCount);
    }

    /**
     * Compares each candidate period with the stretch right after it and keeps the one with the
     * lowest average difference per frame. It reads one sample per frame, so callers pass mono
     * data, and it reads 2*maxPeriod samples from offset.
     */
    public final int findPitchPeriod(short[] signal, int startFrame, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int worstPeriod = 255;
        int minDiff = 1;
        int maxDiff = 0;

        int offset = startFrame * channelCount;

        for (int period = minPeriod; period <= maxPeriod; ++period) {
            int diff = 0;
            for (int i = 0; i < period; ++i) {
                short sample1 = signal[offset + i];
                short sample2 = signal[offset + period + i];
                diff += Math.abs(sample1 - sample2);
            }

            // Compares diff/period with minDiff/bestPeriod by cross-multiplying; bestPeriod
            // starting at 0 makes the first candidate with a positive period win.
            if (diff * bestPeriod < minDiff * period) {
                bestPeriod = period;
                minDiff = diff;
            }
            // Same test for the highest average; with maxDiff at 0, the first candidate with any
            // difference replaces the starting 255.
            if (diff * worstPeriod > maxDiff * period) {
                worstPeriod = period;
                maxDiff = diff;
            }
        }

        // The range must hold at least one candidate, since bestPeriod divides here.
        this.minDiff = minDiff / bestPeriod;
        this.maxDiff = maxDiff / worstPeriod;
        return bestPeriod;
    }

    public final void processChunk() {
        int frameCount = outputFrameCount;
        // Tempo change left for the period step once resampling has handled pitch: speed 2 with
        // pitch 2 gives 1, so frames are only copied and then resampled.
        float speed = this.speed / this.pitch;
        float pitch = this.pitch * rate;
        boolean scalingTempo = speed > 1.00001 || speed < 0.99999;
        boolean shouldResample = pitch != 1.0f;

        if (!scalingTempo) {
            appendSamples(inputBuffer, 0, inputFrameCount);
            inputFrameCount = 0;
        } else if (inputFrameCount >= maxRequiredFrameCount) {
            int inputFrame = 0;
            do {
                int pendingCopy;
                if (remainingInputToCopyFrameCount > 0) {
                    pendingCopy = Math.min(maxRequiredFrameCount, remainingInputToCopyFrameCount);
                    appendSamples(inputBuffer, inputFrame, pendingCopy);
                    remainingInputToCopyFrameCount -= pendingCopy;
                    inputFrame += pendingCopy;
                } else {
                    int newEnhancingPeriod;

                    int periodHint;
                    // Envelope span of one frame per 4000 Hz of rate, so 44100 Hz averages 11
                    // frames per value.
                    if (sampleRate > 4000) {
                        periodHint = sampleRate / 4000;
                    } else {
                        periodHint = 1;
                    }

                    int maxPeriod = this.maxPeriod;
                    int minPeriod = this.minPeriod;

                    // The coarse path runs for several channels or for rates of 8000 Hz and up;
                    // only mono input below 8000 Hz is searched directly.
                    if (channelCount != 1 || periodHint != 1) {
                        // Coarse search on a downsampled mono envelope, then refine around the result
                        this.computeEnvelope(this.inputBuffer, inputFrame, periodHint);
                        int envelopeMinPeriod = minPeriod / periodHint;
                        int envelopeMaxPeriod = maxPeriod / periodHint;
                        newEnhancingPeriod = this.findPitchPeriod(this.downSampleBuffer, 0,
                                envelopeMinPeriod, envelopeMaxPeriod);
                        if (periodHint != 1) {
                            newEnhancingPeriod *= periodHint;
                            // Refines within four envelope steps either side, clamped to the full
                            // range: coarse 22 at span 11 becomes 242, searched from 198 to 286.
                            int minCoarse = newEnhancingPeriod - 4 * periodHint;
                            int maxCoarse = newEnhancingPeriod + 4 * periodHint;

                            int refinedMinPeriod = minCoarse >= minPeriod ? minCoarse : minPeriod;
                            int refinedMaxPeriod = maxCoarse <= maxPeriod ? maxCoarse : maxPeriod;

                            if (channelCount == 1) {
                                newEnhancingPeriod = this.findPitchPeriod(this.inputBuffer, inputFrame,
                                        refinedMinPeriod, refinedMaxPeriod);
                            } else {
                                this.computeEnvelope(this.inputBuffer, inputFrame, 1);
                                newEnhancingPeriod = this.findPitchPeriod(this.downSampleBuffer, 0,
                                        refinedMinPeriod, refinedMaxPeriod);
                            }
                        }
                    } else {
                        newEnhancingPeriod = this.findPitchPeriod(this.inputBuffer, inputFrame,
                                minPeriod, maxPeriod);
                    }

                    // Keep the previous period when the new match is unreliable
                    int period = newEnhancingPeriod;
                    int oldEnhancingPeriod;
                    if (minDiff != 0) {
                        oldEnhancingPeriod = prevPeriod;
                        // Reuses the last period when the new search shows little contrast (worst
                        // at most three times best) and its best match is over 1.5 times worse
                        // than last time. E.g. minDiff 100, maxDiff 250, prevMinDiff 60 keeps a
                        // set previous period.
                        if (oldEnhancingPeriod != 0 && maxDiff <= minDiff * 3 && minDiff * 2 > prevMinDiff * 3) {
                            period = oldEnhancingPeriod;
                        }
                    }

                    prevMinDiff = minDiff;
                    // History stores the newly found period, not the one chosen above, so the next
                    // comparison is against this search.
                    prevPeriod = newEnhancingPeriod;

                    if (speed > 1.0f) {
                        // Speeding up: skip one period, cross-fading across it
                        int numSamples;
                        // From speed 2 up, each step drops a period and fades a shorter stretch:
                        // speed 3 with period 200 outputs 100 frames for 300 consumed.
                        if (speed >= 2.0F) {
                            numSamples = (int) ((float) period / (speed - 1.0F));
                        } else {
                            // Between 1 and 2 a full period is faded and extra frames pass
                            // through: speed 1.5 with period 200 fades 200 out of 400, then copies
                            // 200, giving 400 out from 600 in.
                            remainingInputToCopyFrameCount = (int) ((float) period * (2.0F - speed) / (speed - 1.0F));
                            numSamples = period;
                        }

                        outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, numSamples);
                        crossFade(numSamples, channelCount, outputBuffer, outputFrameCount, inputBuffer, inputFrame,
                                inputBuffer, inputFrame + period);
                        outputFrameCount += numSamples;
                        inputFrame += period + numSamples;
                    } else {
                        // Slowing down: repeat one period, cross-fading into the repeat
                        int numSamples;
                        short[] overlapping;
                        // Below 0.5 a shortened fade follows each repeated period: speed 0.25 with
                        // period 300 copies 300, fades 100 and consumes 100.
                        if (speed < 0.5F) {
                            numSamples = (int) ((float) period * speed / (1.0F - speed));
                        } else {
                            // From 0.5 to 1 a full period is repeated and later frames pass
                            // through: speed 0.75 with period 200 gives 400 out for 200 consumed,
                            // then copies 400, so 800 out from 600 in.
                            remainingInputToCopyFrameCount = (int) ((float) period * (2.0F * speed - 1.0F) / (1.0F - speed));
                            numSamples = period;
                        }

                        overlapping = outputBuffer;
                        pendingCopy = outputFrameCount;
                        int copySize = period + numSamples;
                        outputBuffer = ensureCapacity(overlapping, pendingCopy, copySize);
                        System.arraycopy(inputBuffer, inputFrame * channelCount, outputBuffer, outputFrameCount * channelCount, period * channelCount);
                        crossFade(numSamples, channelCount, outputBuffer, outputFrameCount + period,
                                inputBuffer, inputFrame + period, inputBuffer, inputFrame);
                        outputFrameCount += copySize;
                        inputFrame += numSamples;
                    }
                }
            } while (inputFrame + maxRequiredFrameCount <= inputFrameCount);

            int remaining = inputFrameCount - inputFrame;
            System.arraycopy(inputBuffer, inputFrame * channelCount, inputBuffer, 0, remaining * channelCount);
            inputFrameCount = remaining;
        }

        if (shouldResample && outputFrameCount != frameCount) {
            int newSampleRate = (int) ((float) sampleRate / pitch);

            // Halve both rates until they fit, so the position products stay in int range
            int workingSampleRate;
            // At 44100 Hz and pitch 2, newSampleRate is 22050, and this loop turns 44100 and 22050
            // into 11025 and 5512, keeping nearly the same ratio.
            for (workingSampleRate = sampleRate; newSampleRate > 16384 || workingSampleRate > 16384; workingSampleRate /= 2) {
                newSampleRate /= 2;
            }

            // Only this call's new output is moved into pitchBuffer, after any leftover frame;
            // outputBuffer is cut back to its earlier length so resampled frames take its place.
            int pendingCopy = outputFrameCount - frameCount;
            pitchBuffer = ensureCapacity(pitchBuffer, this.pitchFrameCount, pendingCopy);
            System.arraycopy(outputBuffer, frameCount * channelCount, pitchBuffer, pitchFrameCount * channelCount, pendingCopy * channelCount);
            outputFrameCount = frameCount;
            pitchFrameCount += pendingCopy;

            int inputFrame = 0;

            while (true) {
                // Interpolation needs a following frame, so the last buffered frame is kept and
                // moved to the front for the next call.
                int usableFrames = pitchFrameCount - 1;
                if (inputFrame >= usableFrames) {
                    if (usableFrames != 0) {
                        System.arraycopy(pitchBuffer, usableFrames * channelCount, pitchBuffer, 0, (pitchFrameCount - usableFrames) * channelCount);
                        pitchFrameCount -= usableFrames;
                    }
                    break;
                }

                while (true) {
                    int nextResampledFrame = oldRatePosition + 1;
                    int expectedFrames = newRatePosition;
                    // Once the next input frame's time is reached, step to it; until then, emit
                    // output frames between the current pair.
                    if (nextResampledFrame * newSampleRate <= expectedFrames * workingSampleRate) {
                        oldRatePosition = nextResampledFrame;
                        if (nextResampledFrame == workingSampleRate) {
                            oldRatePosition = 0;
                            Assertions.checkState(expectedFrames == newSampleRate);
                            newRatePosition = 0;
                        }
                        break;
                    }

                    outputBuffer = this.ensureCapacity(outputBuffer, this.outputFrameCount, 1);

                    // Linear interpolation between two neighbouring input frames
                    for (pendingCopy = 0; pendingCopy < channelCount; ++pendingCopy) {
                        int inputIndex = inputFrame * channelCount + pendingCopy;
                        short prevSample = pitchBuffer[inputIndex];
                        short nextSample = pitchBuffer[inputIndex + channelCount];

                        // prevSample's weight is numerator over newSampleRate, which the
                        // denominator reduces to: 1 when the output lands on the earlier frame,
                        // falling toward 0 near the later one.
                        int numerator = (oldRatePosition + 1) * newSampleRate - newRatePosition * workingSampleRate;
                        int denominator = (oldRatePosition + 1) * newSampleRate - oldRatePosition * newSampleRate;

                        outputBuffer[outputFrameCount * channelCount + pendingCopy] =
                                (short) ((prevSample * numerator + nextSample * (denominator - numerator)) / denominator);
                    }

                    ++newRatePosition;
                    ++outputFrameCount;
                }

                ++inputFrame;
            }
        }
    }

    /**
     * Blends per channel with linear weights summing to frames: frames 4 gives fade-out weights
     * 4,3,2,1 and fade-in weights 0,1,2,3, so the last frame still holds a quarter of the
     * fade-out. With frames 0 the loop never runs.
     */
    public static void crossFade(int frames, int channelCount, short[] dest, int destFrame, short[] fadeOut, int fadeOutStart, short[] fadeIn, int fadeInStart) {
        for (int i = 0; i < channelCount; ++i) {
            int fadeOutPos = fadeOutStart * channelCount + i;
            int fadeInPos = fadeInStart * channelCount + i;
            int destPos = destFrame * channelCount + i;

            for (int j = 0; j < frames; ++j) {
                int fadeOutWeight = (frames - j) * fadeOut[fadeOutPos];
                int fadeInWeight = j * fadeIn[fadeInPos];
                int mixedSample = (fadeOutWeight + fadeInWeight) / frames;
                dest[destPos] = (short) mixedSample;

                fadeOutPos += channelCount;
                fadeInPos += channelCount;
                destPos += channelCount;
            }
        }
    }
}
