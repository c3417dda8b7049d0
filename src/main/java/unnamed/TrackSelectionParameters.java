/*
 * Holds track selection settings in final fields built from a ParametersBuilder. On top of what
 * BaseSelectionParameters keeps, the constructor takes fourteen boolean flags and two per-renderer
 * sparse arrays from the builder. equals compares the base state, the flags and the per-renderer
 * data. hashCode mixes only the base hash and the flags, which still keeps equal objects on equal
 * hashes.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;

public final class TrackSelectionParameters extends BaseSelectionParameters {
    public static final int NONE;
    public final boolean preferAudioDescription;
    public final boolean preferForcedSubtitles;
    public final boolean allowMixedMimeTypes;
    public final boolean allowMultipleAudio;
    public final boolean allowVideoSwitching;
    public final boolean allowAudioSwitching;
    public final boolean allowTextSwitching;
    public final boolean allowVideoMixedMimeTypes;
    public final boolean allowAudioMixedMimeTypes;
    public final boolean allowTextMixedMimeTypes;
    public final boolean forceLowestBitrate;
    public final boolean forceHighestSupportedBitrate;
    public final boolean exceedRendererCapabilities;
    public final boolean tunnelingEnabled;
    /**
     * A SparseArray whose values are maps from OverrideKey to an override value; equals reads them
     * in that shape.
     */
    public final SparseArray rendererDisabledOverrides;
    /**
     * Per-key flags; equals looks only at which keys are present, not at the stored booleans.
     */
    public final SparseBooleanArray rendererDisabledFlags;

    static {
        NONE=0;

        new TrackSelectionParameters(new ParametersBuilder());
        int i = CommonUtil.SDK_INT;
        Integer.toString(1000, 36);
        Integer.toString(1001, 36);
        Integer.toString(1002, 36);
        Integer.toString(1003, 36);
        Integer.toString(1004, 36);
        Integer.toString(1005, 36);
        Integer.toString(1006, 36);
        Integer.toString(1007, 36);
        Integer.toString(1008, 36);
        Integer.toString(1009, 36);
        Integer.toString(1010, 36);
        Integer.toString(1011, 36);
        Integer.toString(1012, 36);
        Integer.toString(1013, 36);
        Integer.toString(1014, 36);
        Integer.toString(1015, 36);
        Integer.toString(1016, 36);
        Integer.toString(1017, 36);

    }

    /**
     * Flags are copied by value, but both sparse arrays are the builder's own objects. Changing
     * those arrays through the builder afterwards therefore also changes these parameters.
     */
    public TrackSelectionParameters(ParametersBuilder builder) {
        super(builder);
        this.preferAudioDescription = builder.preferAudioDescription;
        this.preferForcedSubtitles = builder.preferForcedSubtitles;
        this.allowMixedMimeTypes = builder.allowMixedMimeTypes;
        this.allowMultipleAudio = builder.allowMultipleAudio;
        this.allowVideoSwitching = builder.allowVideoSwitching;
        this.allowAudioSwitching = builder.allowAudioSwitching;
        this.allowTextSwitching = builder.allowTextSwitching;
        this.allowVideoMixedMimeTypes = builder.allowVideoMixedMimeTypes;
        this.allowAudioMixedMimeTypes = builder.allowAudioMixedMimeTypes;
        this.allowTextMixedMimeTypes = builder.allowTextMixedMimeTypes;
        this.forceLowestBitrate = builder.forceLowestBitrate;
        this.forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
        this.exceedRendererCapabilities = builder.exceedRendererCapabilities;
        this.tunnelingEnabled = builder.tunnelingEnabled;
        this.rendererDisabledOverrides = builder.rendererDisabledOverrides;
        this.rendererDisabledFlags = builder.rendererDisabledFlags;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) return true;
        if(object == null) return false;
        // Compares runtime classes, so only another TrackSelectionParameters can pass.
        if(TrackSelectionParameters.class != object.getClass()) return false;

        TrackSelectionParameters obj = (TrackSelectionParameters) object;
        // Base state is compared first; the flag and array checks run only when it matches.
        if(!super.equals(object)) return false;

        if(this.preferAudioDescription != obj.preferAudioDescription) return false;
        if(this.preferForcedSubtitles != obj.preferForcedSubtitles) return false;
        if(this.allowMixedMimeTypes != obj.allowMixedMimeTypes) return false;
        if(this.allowMultipleAudio != obj.allowMultipleAudio) return false;
        if(this.allowVideoSwitching != obj.allowVideoSwitching) return false;
        if(this.allowAudioSwitching != obj.allowAudioSwitching) return false;
        if(this.allowTextSwitching != obj.allowTextSwitching) return false;
        if(this.allowVideoMixedMimeTypes != obj.allowVideoMixedMimeTypes) return false;
        if(this.allowAudioMixedMimeTypes != obj.allowAudioMixedMimeTypes) return false;
        if(this.allowTextMixedMimeTypes != obj.allowTextMixedMimeTypes) return false;
        if(this.forceLowestBitrate != obj.forceLowestBitrate) return false;
        if(this.forceHighestSupportedBitrate != obj.forceHighestSupportedBitrate) return false;
        if(this.exceedRendererCapabilities != obj.exceedRendererCapabilities) return false;
        if(this.tunnelingEnabled != obj.tunnelingEnabled) return false;

        SparseBooleanArray obj_rendererDisabledFlags = obj.rendererDisabledFlags;
        SparseBooleanArray obj_rendererDisabledFlags_ = this.rendererDisabledFlags;
        // Equal sizes plus every key of this array being found in the other mean both hold the
        // same key set, since SparseBooleanArray keys are unique. For example, {1, 3} against {1,
        // 4} fails on key 3.
        int size = obj_rendererDisabledFlags_.size();
        if(obj_rendererDisabledFlags.size()!=size){
            return false;
        }

        for(int i = 0; i < size; ++i) {
            int index = obj_rendererDisabledFlags.indexOfKey(obj_rendererDisabledFlags_.keyAt(i));
            if(index<0){
                return false;
            }
        }

        SparseArray obj_rendererDisabledOverrides = obj.rendererDisabledOverrides;
        SparseArray obj_rendererDisabledOverrides_ = this.rendererDisabledOverrides;
        // The overrides get the same key-set test; then, for each key, the two maps must match in
        // size and in every entry.
        int size_ = obj_rendererDisabledOverrides_.size();
        if(obj_rendererDisabledOverrides.size() != size_) {
            return false;
        }

        for(int i = 0; i < size_; ++i) {
            int index = obj_rendererDisabledOverrides.indexOfKey(obj_rendererDisabledOverrides_.keyAt(i));
            if(index < 0) {
                return false;
            }
            Map overrides = (Map)obj_rendererDisabledOverrides_.valueAt(i);
            Map otherOverrides = (Map)obj_rendererDisabledOverrides.valueAt(index);
            // Same size plus every key of this map being present in the other with an equal value
            // makes the maps equal. For example, {k→a} against {k→b} fails at areEqual.
            int overrideCount = overrides.size();
            if(otherOverrides.size() != overrideCount) {
                return false;
            }

            for(Object entry : overrides.entrySet()) {
                OverrideKey key = (OverrideKey)((Map.Entry)entry).getKey();
                if(otherOverrides.containsKey(key)) {
                    if(!CommonUtil.areEqual(((Map.Entry)entry).getValue(), otherOverrides.get(key))) {
                        return false;
                    }
                    continue;
                }
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from super.hashCode() + 31 and folds in each flag as 1 or 0 with a multiplier of
        // 31, in field order; the sparse arrays are left out. Two objects that differ only in
        // tunnelingEnabled get hashes that differ by exactly 1.
        return ((((((((((((((super.hashCode() + 31)*31 + (this.preferAudioDescription ? 1 : 0))*31 + (this.preferForcedSubtitles ? 1 : 0))*31 + (this.allowMixedMimeTypes ? 1 : 0))*31 + (this.allowMultipleAudio ? 1 : 0))*31 + (this.allowVideoSwitching ? 1 : 0))*31 + (this.allowAudioSwitching ? 1 : 0))*31 + (this.allowTextSwitching ? 1 : 0))*31 + (this.allowVideoMixedMimeTypes ? 1 : 0))*31 + (this.allowAudioMixedMimeTypes ? 1 : 0))*31 + (this.allowTextMixedMimeTypes ? 1 : 0))*31 + (this.forceLowestBitrate ? 1 : 0))*31 + (this.forceHighestSupportedBitrate ? 1 : 0))*31 + (this.exceedRendererCapabilities ? 1 : 0))*31 + (this.tunnelingEnabled ? 1 : 0);
    }
}
