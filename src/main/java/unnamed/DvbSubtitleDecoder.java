/*
 * Decodes one subtitle sample in one of two modes, chosen by the constructor: DVB bitmap subtitles
 * or MP4-boxed WebVTT. In DVB mode the segments in the sample update the parser's shared display
 * state, which persists between calls. The page composition in that state is then rendered region
 * by region onto one reused canvas and bitmap, and each region is cropped out as a bitmap cue. In
 * WebVTT mode the sample is walked as a sequence of size-prefixed boxes, and each cue box yields
 * one text cue.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.SparseArray;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public final class DvbSubtitleDecoder extends SubtitleDecoderBase {
    /**
     * 0 selects DVB decoding and 1 selects WebVTT decoding; decodeSubtitle branches on it.
     */
    public final int type;
    /**
     * Holds a DvbParser in mode 0 and a reusable ParsableByteArray in mode 1; it is cast to match
     * the type on every decode.
     */
    public final Object state;

    public DvbSubtitleDecoder() {
        this.type = 1;
        this.state = new ParsableByteArray();
    }


    public DvbSubtitleDecoder(List list) {
        this.type = 0;
        // The first initialization entry must hold at least two unsigned 16-bit values, which are
        // passed to the parser in the order they are read.
        ParsableByteArray parsableByteArray = new ParsableByteArray((byte[]) list.get(0));
        int dvb_sub_data_identifier = parsableByteArray.readUnsignedShort();
        int dvb_sub_component_identifier = parsableByteArray.readUnsignedShort();
        this.state = new DvbParser(dvb_sub_data_identifier, dvb_sub_component_identifier);
    }

    @Override
    public Subtitle decodeSubtitle(byte[] data, int size, boolean outputAllCues) throws SubtitleDecoderException {
        List<Cue> cues;
        int type = this.type;
        Object p = this.state;

        if (type == 0) {
            DvbParser parser = (DvbParser) p;
            // Wipes all retained segments, including the ancillary ones, so that only segments in
            // this sample contribute to the output.
            if (outputAllCues) {
                DvbDisplayState displayState = (DvbDisplayState) parser.subtitleService;
                displayState.regions.clear();
                displayState.cluts.clear();
                displayState.objects.clear();
                displayState.ancillaryCluts.clear();
                displayState.ancillaryObjects.clear();
                displayState.displayDefinition = null;
                displayState.pageComposition = null;
            }
            Paint displaySegment_y = (Paint) parser.fillRegionPaint;
            Canvas buffer = (Canvas) parser.canvas;
            DvbDisplayState displayState = (DvbDisplayState) parser.subtitleService;
            ParsableBitArray parser_info = new ParsableBitArray(size, data);
            // every segment starts with the sync byte 0x0F
            while (parser_info.bitsLeft() >= 48 && parser_info.readBits(8) == 15) {
                int sub_stream_info = parser_info.readBits(8);
                int page_id = parser_info.readBits(16);
                int data_field_length = parser_info.readBits(16);
                // The byte offset at which the next segment begins, taken just after the header
                // has been read.
                int data_field_start = parser_info.getBytePosition() + data_field_length;
                // A length that runs past the buffer discards the rest of the sample instead of
                // reading a truncated segment.
                if (data_field_length * 8 > parser_info.bitsLeft()) {
                    LogHelper.logWarning("DvbParser", "Data field length exceeds limit");
                    parser_info.skipBits(parser_info.bitsLeft());
                } else {

                    switch (sub_stream_info) {
                        case 16: // page composition
                            // Only segments for the subtitle page are used here; page compositions
                            // for any other page are ignored.
                            if (page_id == displayState.subtitlePageId) {
                                PageComposition displaySegment_x = displayState.pageComposition;
                                parser_info.readBits(8);
                                int page_version = parser_info.readBits(4);
                                int page_state = parser_info.readBits(2);
                                parser_info.skipBits(2);
                                // Two bytes of the payload are already consumed. Each region entry
                                // is 6 bytes, so a 14-byte payload gives two entries.
                                int data_field_length2 = data_field_length - 2;
                                SparseArray<RegionPosition> regionPositions = new SparseArray<>();
                                while (data_field_length2 > 0) {
                                    int region_id = parser_info.readBits(8);
                                    parser_info.skipBits(8);
                                    int page_update = parser_info.readBits(16);
                                    int region_y = parser_info.readBits(16);
                                    data_field_length2 -= 6;
                                    regionPositions.put(region_id, new RegionPosition(page_update, region_y));
                                }
                                PageComposition set_object_type = new PageComposition(page_version, page_state, regionPositions);
                                // A `break` inside this switch exits only the switch, not the
                                // segment loop, so the skip to the next segment below still runs.
                                if (page_state == 0) {
                                    // State 0 is taken only as a change of version: with no
                                    // earlier composition, or with the same version, the segment
                                    // is dropped.
                                    if (displaySegment_x == null || displaySegment_x.version == page_version) {
                                        break;
                                    }
                                    displayState.pageComposition = set_object_type;
                                } else {
                                    // Any non-zero state replaces the composition and drops the
                                    // page's regions, CLUTs and objects. The ancillary maps are
                                    // kept.
                                    displayState.pageComposition = set_object_type;
                                    displayState.regions.clear();
                                    displayState.cluts.clear();
                                    displayState.objects.clear();
                                }
                            }
                            break;
                        case 17: // region composition
                            PageComposition displaySegment_x2 = displayState.pageComposition;
                            SparseArray<RegionComposition> regions = displayState.regions;
                            // A region is accepted only once a page composition exists for the
                            // subtitle page.
                            if (page_id == displayState.subtitlePageId && displaySegment_x2 != null) {
                                int region_id2 = parser_info.readBits(8);
                                parser_info.skipBits(4);
                                boolean region_oriented = parser_info.readBit();
                                parser_info.skipBits(3);
                                int region_y2 = parser_info.readBits(16);
                                int region_height = parser_info.readBits(16);
                                parser_info.readBits(3);
                                int region_2_bit_pixel_code = parser_info.readBits(3);
                                parser_info.skipBits(2);
                                int region_h = parser_info.readBits(8);
                                int region_4_bit_pixel_code = parser_info.readBits(8);
                                int region_8_bit_pixel_code = parser_info.readBits(4);
                                int region_2_bit_pixel_code2 = parser_info.readBits(2);
                                parser_info.skipBits(2);
                                // The region header fields read above total 80 bits, which is 10
                                // bytes. The rest of the payload is object entries.
                                int region_header_length = data_field_length - 10;
                                SparseArray<ObjectPlacement> objectPlacements = new SparseArray<>();
                                while (region_header_length > 0) {
                                    int object_id = parser_info.readBits(16);
                                    int object_type = parser_info.readBits(2);
                                    parser_info.readBits(2);
                                    int object_horizontal_position = parser_info.readBits(12);
                                    parser_info.skipBits(4);
                                    int object_vertical_position = parser_info.readBits(12);
                                    int region_header_length2 = region_header_length - 6;
                                    // Entries of object type 1 or 2 carry two more bytes, which
                                    // are read and discarded. Those entries take 8 bytes instead
                                    // of 6.
                                    if (object_type == 1 || object_type == 2) {
                                        parser_info.readBits(8);
                                        parser_info.readBits(8);
                                        region_header_length2 = region_header_length - 8;
                                    }
                                    objectPlacements.put(object_id, new ObjectPlacement(object_horizontal_position, object_vertical_position));
                                    region_header_length = region_header_length2;
                                }
                                RegionComposition region_composition = new RegionComposition(region_id2, region_oriented, region_y2, region_height, region_2_bit_pixel_code, region_h, region_4_bit_pixel_code, region_8_bit_pixel_code, region_2_bit_pixel_code2, objectPlacements);
                                // In page state 0 the previous region with the same id keeps its
                                // object placements. Those placements are copied in and overwrite
                                // new entries with the same key.
                                if (displaySegment_x2.state == 0) {
                                    RegionComposition region_composition2 = regions.get(region_id2);
                                    if (region_composition2 != null) {
                                        SparseArray<ObjectPlacement> objectPlacements2 = region_composition2.regionObjects;
                                        for (int ri = 0; ri < objectPlacements2.size(); ri++) {
                                            int key = objectPlacements2.keyAt(ri);
                                            ObjectPlacement objectPlacement = objectPlacements2.valueAt(ri);
                                            region_composition.regionObjects.put(key, objectPlacement);
                                        }
                                    }
                                }
                                regions.put(region_composition.id, region_composition);
                                break;
                            }
                            break;
                        case 18: // CLUT definition
                            if (page_id == displayState.subtitlePageId) {
                                ClutDefinition clutDefinition = DvbParser.parseClutDefinition(parser_info, data_field_length);
                                displayState.cluts.put(clutDefinition.id, clutDefinition);
                                break;
                            } else if (page_id == displayState.ancillaryPageId) {
                                ClutDefinition clutDefinition2 = DvbParser.parseClutDefinition(parser_info, data_field_length);
                                displayState.ancillaryCluts.put(clutDefinition2.id, clutDefinition2);
                                break;
                            } else {
                                break;
                            }
                        case 19: // object data
                            if (page_id == displayState.subtitlePageId) {
                                ObjectDataDefinition objectDataDefinition = DvbParser.parseObjectData(parser_info);
                                displayState.objects.put(objectDataDefinition.id, objectDataDefinition);
                                break;
                            } else if (page_id == displayState.ancillaryPageId) {
                                ObjectDataDefinition objectDataDefinition2 = DvbParser.parseObjectData(parser_info);
                                displayState.ancillaryObjects.put(objectDataDefinition2.id, objectDataDefinition2);
                                break;
                            } else {
                                break;
                            }
                        case 20: // display definition
                            if (page_id == displayState.subtitlePageId) {
                                parser_info.skipBits(4);
                                boolean display_window_flag = parser_info.readBit();
                                parser_info.skipBits(3);
                                int display_width = parser_info.readBits(16);
                                int display_height = parser_info.readBits(16);
                                int display_left;
                                int display_right;
                                int display_top;
                                int display_bottom;
                                // Without the window flag, the window spans the whole display from
                                // 0 to the given width and height.
                                if (display_window_flag) {
                                    display_left = parser_info.readBits(16);
                                    display_right = parser_info.readBits(16);
                                    display_top = parser_info.readBits(16);
                                    display_bottom = parser_info.readBits(16);
                                } else {
                                    display_right = display_width;
                                    display_bottom = display_height;
                                    display_left = 0;
                                    display_top = 0;
                                }
                                displayState.displayDefinition = new DisplayDefinition(display_width, display_height, display_left, display_right, display_top, display_bottom);
                                break;
                            } else {
                                break;
                            }
                        default:
                            break;
                    }
                    // Skipping to the precomputed segment end keeps the parse aligned even when a
                    // segment was ignored or only partly read.
                    parser_info.skipBytes(data_field_start - parser_info.getBytePosition());
                }
            }
            PageComposition pageComposition = displayState.pageComposition;
            // With no page composition there is nothing to render, and an empty cue list is
            // returned.
            if (pageComposition == null) {
                cues = Collections.emptyList();
            } else {
                DisplayDefinition currentDisplayDefinition = displayState.displayDefinition;
                if (currentDisplayDefinition == null) {
                    // Falls back to the parser's default display definition when no display
                    // definition segment has been seen.
                    currentDisplayDefinition = (DisplayDefinition) parser.defaultDisplayDefinition;
                }
                Bitmap bitmap = (Bitmap) parser.bitmap;
                // The bitmap is one pixel larger than the stored width and height; a width of 719
                // gives 720 pixels. It is reused across calls and is only recreated when missing
                // or when the size changes, and the canvas is then rebound to it.
                if (bitmap == null || currentDisplayDefinition.width + 1 != bitmap.getWidth() || currentDisplayDefinition.height + 1 != ((Bitmap) parser.bitmap).getHeight()) {
                    parser.bitmap = Bitmap.createBitmap(currentDisplayDefinition.width + 1, currentDisplayDefinition.height + 1, Bitmap.Config.ARGB_8888);
                    buffer.setBitmap((Bitmap) parser.bitmap);
                }
                ArrayList<Cue> arrayList = new ArrayList<>();
                SparseArray<RegionPosition> regions2 = (SparseArray<RegionPosition>) pageComposition.regions;
                for (int regionIndex = 0; regionIndex < regions2.size(); regionIndex++) {
                    // Saves the canvas so that the restore call at the end of this iteration
                    // undoes this region's clip.
                    buffer.save();
                    RegionPosition position = regions2.valueAt(regionIndex);
                    RegionComposition region2 = (RegionComposition) displayState.regions.get(regions2.keyAt(regionIndex));
                    // The region's position on the page is offset by the display window's minimum,
                    // and the clip is limited by the window's maximum.
                    int regionLeft = position.horizontalAddress + currentDisplayDefinition.horizontalPositionMinimum;
                    int regionLeft2 = position.verticalAddress + currentDisplayDefinition.verticalPositionMinimum;
                    int clipRight = Math.min(region2.width + regionLeft, currentDisplayDefinition.horizontalPositionMaximum);
                    int clipBottom = Math.min(region2.height + regionLeft2, currentDisplayDefinition.verticalPositionMaximum);
                    buffer.clipRect(regionLeft, regionLeft2, clipRight, clipBottom);
                    // CLUT lookup order: the page's CLUTs, then the ancillary CLUTs, then the
                    // parser default, so a CLUT is always found.
                    ClutDefinition clutDefinition3 = (ClutDefinition) displayState.cluts.get(region2.clutId);
                    if (clutDefinition3 == null) {
                        clutDefinition3 = (ClutDefinition) displayState.ancillaryCluts.get(region2.clutId);
                        if (clutDefinition3 == null) {
                            clutDefinition3 = (ClutDefinition) parser.defaultClutDefinition;
                        }
                    }
                    SparseArray<ObjectPlacement> objectPlacements3 = region2.regionObjects;
                    for (int objectPlacementIndex = 0; objectPlacementIndex < objectPlacements3.size(); objectPlacementIndex++) {
                        int objectId = objectPlacements3.keyAt(objectPlacementIndex);
                        ObjectPlacement objectPlacement2 = objectPlacements3.valueAt(objectPlacementIndex);
                        // Objects are looked up the same way, without a default; placements whose
                        // object is not found are skipped.
                        ObjectDataDefinition objectData = (ObjectDataDefinition) displayState.objects.get(objectId);
                        if (objectData == null) {
                            objectData = (ObjectDataDefinition) displayState.ancillaryObjects.get(objectId);
                        }
                        if (objectData != null) {
                            // A null paint is passed when the object's nonModifyingColorFlag is
                            // set; otherwise the parser's default paint is used.
                            Paint paint = objectData.nonModifyingColorFlag ? null : (Paint) parser.defaultPaint;
                            int pixelDepth = region2.depth;
                            int objectLeft = regionLeft + objectPlacement2.horizontalPosition;
                            int objectTop = regionLeft2 + objectPlacement2.verticalPosition;
                            // The region depth selects the CLUT table: 3 uses 8-bit entries, 2
                            // uses 4-bit entries, and any other value uses 2-bit entries.
                            int[] clutEntries = pixelDepth == 3 ? clutDefinition3.clutEntries8Bit : pixelDepth == 2 ? clutDefinition3.clutEntries4Bit : clutDefinition3.clutEntries2Bit;
                            DvbParser.paintPixelDataSubBlocks(objectData.topFieldData, clutEntries, pixelDepth, objectLeft, objectTop, paint, buffer);
                            // The bottom field is painted from a start row one line below the top
                            // field.
                            DvbParser.paintPixelDataSubBlocks(objectData.bottomFieldData, clutEntries, pixelDepth, objectLeft, objectTop + 1, paint, buffer);
                        }
                    }
                    if (region2.fillFlag) {
                        // The fill color comes from the same depth-selected table, indexed by the
                        // region's pixel code for that depth.
                        displaySegment_y.setColor(region2.depth == 3 ? clutDefinition3.clutEntries8Bit[region2.pixelCode8Bit] : region2.depth == 2 ? clutDefinition3.clutEntries4Bit[region2.pixelCode4Bit] : clutDefinition3.clutEntries2Bit[region2.pixelCode2Bit]);
                        buffer.drawRect((float) regionLeft, (float) regionLeft2, (float) (regionLeft + region2.width), (float) (regionLeft2 + region2.height), displaySegment_y);
                    }
                    Bitmap bitmap2 = (Bitmap) parser.bitmap;
                    int regionWidth = region2.width;
                    int regionHeight = region2.height;
                    int regionLeft3 = currentDisplayDefinition.width;
                    int displayHeight = currentDisplayDefinition.height;
                    // The region is cropped from the shared bitmap, and its position and size are
                    // given as fractions of the display. For example, a region at x 180 on a
                    // 720-wide display gives a horizontal position of 0.25.
                    arrayList.add(new Cue(null, null, null, Bitmap.createBitmap(bitmap2, regionLeft, regionLeft2, regionWidth, regionHeight), ((float) regionLeft2) / ((float) displayHeight), 0, 0, ((float) regionLeft) / ((float) regionLeft3), 0, Integer.MIN_VALUE, -3.4028235E38f, ((float) region2.width) / ((float) regionLeft3), ((float) region2.height) / ((float) displayHeight), false, -16777216, Integer.MIN_VALUE, 0.0f));
                    // The canvas is cleared after cropping and the clip is restored, so the next
                    // region starts from a blank canvas.
                    buffer.drawColor(0, PorterDuff.Mode.CLEAR);
                    buffer.restore();
                }
                cues = Collections.unmodifiableList(arrayList);
            }
            return new DvbSubtitle(cues, 2);
        }

        ParsableByteArray sampleData = (ParsableByteArray) p;
        // Reuses the same wrapper over the new sample bytes, limited to `size`.
        sampleData.reset(size, data);
        ArrayList<Cue> cueList = new ArrayList<>();
        while (sampleData.bytesLeft() > 0) {
            // A top-level box needs 8 bytes for its size and type; fewer bytes left is a malformed
            // sample.
            if (sampleData.bytesLeft() < 8) {
                throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
            }
            int remainingBoxCharCount = sampleData.readInt();
            // 'vttc' box
            if (sampleData.readInt() == 1987343459) {
                int remainingBoxCharCount2 = remainingBoxCharCount - 8;
                CharSequence cueText = null;
                WebvttCueInfo cueInfo = null;
                // Walks the child boxes inside 'vttc' until the box's size is used up.
                while (remainingBoxCharCount2 > 0) {
                    if (remainingBoxCharCount2 < 8) {
                        throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
                    }
                    int boxSize = sampleData.readInt();
                    int boxType = sampleData.readInt();
                    remainingBoxCharCount2 -= 8;
                    // Each child box's payload is its declared size minus its 8-byte header. The
                    // payload is decoded as UTF-8 and then skipped, so the reader stays on the
                    // next box.
                    int boxCharCount = boxSize - 8;
                    byte[] bytes = sampleData.data;
                    int position = sampleData.position;
                    int sdkLevel = MainHandler.sdkLevel;
                    Charset charset = Charsets.UTF_8;
                    String vttPaylod = new String(bytes, position, boxCharCount, charset);
                    sampleData.skipBytes(boxCharCount);
                    remainingBoxCharCount2 -= boxCharCount;
                    // 'sttg' (settings) box, then 'payl' (payload) box
                    if (boxType == 1937011815) {
                        WebvttCueBuilder builder = new WebvttCueBuilder();
                        WebvttParser.parseCueSettings(vttPaylod, builder);
                        cueInfo = builder.build();
                    } else if (boxType == 1885436268) {
                        cueText = WebvttParser.parseCueText(null, vttPaylod.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box without a payload box still yields a cue, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                Cue cue;
                // Without a settings box, the cue gets default settings from a fresh builder.
                if (cueInfo != null) {
                    cueInfo.text = cueText;
                    cue = cueInfo.build();
                } else {
                    Pattern pattern = WebvttParser.cuePattern;
                    WebvttCueBuilder builder = new WebvttCueBuilder();
                    builder.text = cueText;
                    cue = builder.build().build();
                }
                cueList.add(cue);
            } else {
                // Boxes other than 'vttc' are skipped whole, using their declared size less the
                // 8-byte header already read.
                sampleData.skipBytes(remainingBoxCharCount - 8);
            }
        }
        return new WebvttSubtitle(cueList);
    }
}
