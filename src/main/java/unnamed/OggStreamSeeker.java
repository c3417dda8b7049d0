/*
 * Finds byte positions in an Ogg stream by reading page headers through pageReader, driven by a
 * state field that read advances across calls. State 0 records the first page and asks the caller
 * to seek near the end. State 1 scans to the last page to learn durationGranules. startSeek sets
 * state 2, which narrows searchStart and searchEnd toward targetGranule. State 3 walks forward
 * page by page, and state 4 means done. A non-negative return is a position for the caller to seek
 * to, -1 means no seek, and values of -2 or less carry a granule.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;

public final class OggStreamSeeker
    implements OggSeeker
{

    public final StreamReader dataSource;
    public final OggPageHeader pageReader;
    public final long startPosition;
    public final long endPosition;
    public long lastGranule;
    public long firstPagePosition;
    public long durationGranules;
    public long searchStart;
    public long searchEnd;
    public long endGranule;
    public long targetGranule;
    public int state;

    /**
     * When the payload spans the whole range or the last page is already known, granuleCount is
     * taken as the duration and the seeker starts in state 4. Otherwise state 0 makes the first
     * read scan for the duration.
     */
    public OggStreamSeeker(StreamReader streamReader, long startPosition, long endPosition, long payloadSize, long granuleCount, boolean lastPageFound)
    {
        super();

        // endPosition must be strictly greater than a non-negative startPosition, so the range
        // holds at least one byte.
        Preconditions3.checkArgument(startPosition >= 0L && endPosition > startPosition);
        dataSource = streamReader;
        this.startPosition = startPosition;
        this.endPosition = endPosition;

        if(payloadSize == endPosition - startPosition || lastPageFound)
        {
            durationGranules = granuleCount;
            state = 4;
            pageReader = new OggPageHeader();
            return;
        }
        else
        {
            state = 0;
            pageReader = new OggPageHeader();
            return;
        }
    }

    @Override
    public long read(ExtractorOutput extractoroutput)
        throws ParserException, EOFException
    {
        int state1 = this.state;
        long end = endPosition;

        if((state1) != 0)
        {
            if((state1) != 1)
            {
                if((state1) != 2)
                {
                    if((state1) != 3)
                    {
                        if((state1) == 4)
                            return -1L;
                        else {
                            ErrorHandler.unexpectedState();
                            return 0L;
                        }
                    }
                } else
                {
                    long nextPosition;

                    // An empty range means the search has converged, and -1 drops through to the
                    // forward walk of state 3.
                    if(searchStart == searchEnd)
                    {
                        nextPosition = -1L;
                    } else
                    {
                        long position = extractoroutput.getPosition();
                        // When no page is found before searchEnd, the result depends on the start
                        // point. If the search already started at this position, failIo is called.
                        // Otherwise the seek falls back to searchStart.
                        if(!pageReader.skipToNextPage(extractoroutput, searchEnd))
                        {
                            if(searchStart == position)
                            {
                                TaskDispatcher3.failIo("No ogg page can be found.");
                                nextPosition = 0;
                            } else
                            {
                                nextPosition = searchStart;
                            }
                        } else
                        {
                            pageReader.populate(extractoroutput, false);
                            extractoroutput.resetPeekPosition();
                            // granuleDelta is how far the target lies past this page's granule.
                            // Within [0, 72000) the page counts as close enough, and the search
                            // stops.
                            long granuleDelta = targetGranule - pageReader.granulePosition;
                            int pageSize = pageReader.headerSize + pageReader.bodySize;
                            if(0L <= granuleDelta && granuleDelta < 72000L)
                            {
                                nextPosition = -1L;
                            } else
                            {
                                // A page past the target becomes the new right bound, at its
                                // start. A page before the target moves the left bound past its
                                // end.
                                if(granuleDelta < 0L)
                                {
                                    searchEnd = position;
                                    endGranule = pageReader.granulePosition;
                                } else
                                {
                                    searchStart = extractoroutput.getPosition() + (long)pageSize;
                                    lastGranule = pageReader.granulePosition;
                                }
                                // Ranges under 100000 bytes are not narrowed further. Setting
                                // searchEnd to searchStart makes the next call return -1 and walk
                                // forward from there.
                                if(searchEnd - searchStart < 100000L)
                                {
                                    searchEnd = searchStart;
                                    nextPosition = searchStart;
                                }
                                else
                                {
                                    // Interpolate the next position from the remaining granule distance.
                                    long offset = pageSize * (granuleDelta <= 0L ? 2L : 1L);
                                    // Worked example: a 1000000-byte range, granuleDelta 50000 and
                                    // a granule span of 500000 add 100000 to the position minus
                                    // one page. The result is then clamped to [searchStart,
                                    // searchEnd - 1].
                                    long estimate = extractoroutput.getPosition() - offset;
                                    nextPosition = MainHandler.clamp((searchEnd - searchStart) * granuleDelta / (endGranule - lastGranule) + estimate, searchStart, searchEnd - 1L);
                                }
                            }
                        }
                    }
                    if(nextPosition != -1L)
                        return nextPosition;
                    // The search is done, so the same call goes on to the forward walk below.
                    state = 3;
                }

                // The walk moves searchStart and lastGranule past each page whose granule is at or
                // below the target. At the first page past the target, the peek is reset and
                // -(lastGranule + 2) is returned. For lastGranule 0 this gives -2, which stays
                // apart from the -1 that means no seek.
                do{
                    pageReader.skipToNextPage(extractoroutput, -1L);
                    pageReader.populate(extractoroutput, false);

                    if(pageReader.granulePosition <= targetGranule)
                    {
                        extractoroutput.skipFully(pageReader.headerSize + pageReader.bodySize);
                        searchStart = extractoroutput.getPosition();
                        lastGranule = pageReader.granulePosition;
                    } else
                    {
                        extractoroutput.resetPeekPosition();
                        state = 4;
                        return -(lastGranule + 2L);
                    }
                } while(true);
            }
        } else
        {
            firstPagePosition = extractoroutput.getPosition();
            state = 1;
            // Jump close to the end of the stream to read the last page.
            long seekPosition = end - 65307L;
            // If the stream is shorter than this window, nothing is returned here, and the scan
            // below starts from the current position.
            if(seekPosition > firstPagePosition)
                return seekPosition;
        }
        pageReader.headerType = 0;
        pageReader.granulePosition = 0L;
        pageReader.sequenceNumber = 0;
        pageReader.headerSize = 0;
        pageReader.bodySize = 0;
        // If no page exists before the end of input, read throws EOFException.
        if(!pageReader.skipToNextPage(extractoroutput, -1L))
            throw new EOFException();
        pageReader.populate(extractoroutput, false);
        extractoroutput.skipFully(pageReader.headerSize + pageReader.bodySize);
        long granule = pageReader.granulePosition;
        // Pages are read until one of four things happens: a page has bit 4 of headerType set, no
        // page is found, endPosition is reached, or populate fails. If skipFully hits end of
        // input, the loop exits before granule is updated, so granule keeps the previous page's
        // value.
        for(int i; (pageReader.headerType & 4) != 4 && pageReader.skipToNextPage(extractoroutput, -1L) && extractoroutput.getPosition() < end && pageReader.populate(extractoroutput, true); granule = pageReader.granulePosition)
        {
            i = pageReader.headerSize + pageReader.bodySize;
            try
            {
                extractoroutput.skipFully(i);
            }
            catch(EOFException ignored) { break; }
        }

        // The last granule read becomes the duration, and the caller is sent back to the first
        // page.
        durationGranules = granule;
        state = 4;
        return firstPagePosition;
    }

    @Override
    public Listener createSeekMap()
    {
        // A duration of 0 yields no seek map.
        return durationGranules != 0L ? new OggSeekMap(this) : null;
    }

    @Override
    public void startSeek(long l)
    {
        // The target is clamped to [0, durationGranules - 1]. The byte range resets to the whole
        // stream and the granule bounds to 0 and durationGranules, so the next read starts the
        // search in state 2.
        targetGranule = MainHandler.clamp(l, 0L, durationGranules - 1L);
        state = 2;
        searchStart = startPosition;
        searchEnd = endPosition;
        lastGranule = 0L;
        endGranule = durationGranules;
    }
}
