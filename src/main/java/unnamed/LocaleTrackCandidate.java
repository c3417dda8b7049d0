/*
 * Scores one track in a track group against the selector options, the system locales and the
 * format support bits, to choose and order tracks. The constructor works out every score once into
 * final fields. getLevel reports a selection level of 0, 1 or 2. canAdaptWith decides whether two
 * candidates may be switched between, and compareTo orders candidates with a chain of those
 * fields. The system locales are read inside the constructor, so each new candidate reflects the
 * locale settings at the time it was built.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

/**
 * Fields named *Index hold Integer.MAX_VALUE when nothing matched, so with natural ordering a miss
 * sorts after any real match.
 */
public final class LocaleTrackCandidate extends GroupEntry implements Comparable {
    public final int bitrate;
    public final int channelCount;
    public final int idIndex;
    public final int languageIndex;
    public final int languageScore;
    public final boolean hasNoRoleFlag;
    public final int selectionLevel;
    public final int localeIndex;
    public final int localeScore;
    public final boolean isForced;
    public final boolean isLanguageMatch;
    public final boolean isPrimaryPick;
    public final boolean isSpatial;
    public final boolean isSupported;
    public final String normalizedLanguage;
    public final SelectorOptions options;
    public final int roleMatchScore;
    public final int width;

    public LocaleTrackCandidate(int groupIndex,
                                TrackGroupInfo trackGroupInfo,
                                int trackIndex,
                                SelectorOptions options,
                                int formatSupport,
                                boolean allowMixedMimeTypes,
                                FormatFilter formatFilter) {
        super(groupIndex, trackGroupInfo, trackIndex);
        this.options = options;
        this.normalizedLanguage = MatchUtils.normalizeLanguage(super.slot.language);
        // The result depends only on formatSupport with the flag false; the track's language plays
        // no part.
        this.isLanguageMatch = MatchUtils.isFormatSupported(formatSupport, false);
        int bestLanguageIndex = Integer.MAX_VALUE;
        int bestLanguageScore = 0;
        // Takes the first preferred language with a positive score, not the best one. For example,
        // with preferences ["fr", "en"] and a track that only matches "en", the index is 1 and the
        // score is that match's score.
        for (int i = 0; i < options.preferredLanguages.size(); i++) {
            int score = MatchUtils.matchScore(super.slot, (String) options.preferredLanguages.get(i), false);
            if (score > 0) {
                bestLanguageIndex = i;
                bestLanguageScore = score;
                break;
            }
        }
        this.languageIndex = bestLanguageIndex;
        this.languageScore = bestLanguageScore;
        int trackRole = super.slot.roleFlags;
        int optionRole = options.preferredRoleFlags;
        // An exact non-zero match of the role flags scores MAX_VALUE; otherwise the score is the
        // number of shared bits. For example, 0b0110 against 0b0011 shares one bit and scores 1.
        this.roleMatchScore = trackRole != 0 && trackRole == optionRole
                ? Integer.MAX_VALUE
                : Integer.bitCount(trackRole & optionRole);
        // True when the track has no role flags at all, or when bit 0 of its role flags is set.
        this.hasNoRoleFlag = super.slot.roleFlags == 0 || (super.slot.roleFlags & 1) != 0;
        this.isForced = (super.slot.selectionFlags & 1) != 0;
        this.bitrate = super.slot.bitrate;
        this.channelCount = super.slot.channelCount;
        this.width = super.slot.width;
        // A width or bitrate of -1 passes its limit check; the format filter must accept the slot
        // as well.
        this.isSupported =
                !(this.width != -1 && this.width > options.widthLimit) &&
                        (this.bitrate == -1 || this.bitrate <= options.bitrateLimit) &&
                        formatFilter.apply(super.slot);

        // On API 24 and above, all system locales come from a comma-joined tag list, split with
        // limit -1 so empty trailing parts are kept. On API 21 to 23 only the primary locale tag
        // is used, and below 21 the locale's toString.
        String[] systemLocales = AppVersion.sdkInt >= 24
                ? Resources.getSystem().getConfiguration().getLocales().toLanguageTags().split(",", -1)
                : new String[]{AppVersion.sdkInt >= 21
                ? Resources.getSystem().getConfiguration().locale.toLanguageTag()
                : Resources.getSystem().getConfiguration().locale.toString()};
        for (int j = 0; j < systemLocales.length; j++) {
            // Each tag is normalized in place before matching, so the scores compare normalized
            // forms.
            systemLocales[j] = AppVersion.normalizeLanguageTag(systemLocales[j]);
        }
        int bestLocaleIndex = Integer.MAX_VALUE;
        int bestLocaleScore = 0;
        // As with the preferred languages, the first locale with a positive score wins.
        for (int j = 0; j < systemLocales.length; j++) {
            int score = MatchUtils.matchScore(super.slot, systemLocales[j], false);
            if (score > 0) {
                bestLocaleIndex = j;
                bestLocaleScore = score;
                break;
            }
        }
        this.localeIndex = bestLocaleIndex;
        this.localeScore = bestLocaleScore;
        int bestIdIndex = Integer.MAX_VALUE;
        for (int j = 0; j < options.preferredIds.size(); j++) {
            String trackId = super.slot.id;
            // A track with a null id never matches; the first equal preferred id gives the index.
            if (trackId != null && trackId.equals(options.preferredIds.get(j))) {
                bestIdIndex = j;
                break;
            }
        }
        this.idIndex = bestIdIndex;
        // True only when bit 7 is set and bit 8 is clear; for example, 0x80 gives true and 0x180
        // gives false.
        this.isSpatial = (formatSupport & 0x180) == 0x80;
        this.isPrimaryPick = (formatSupport & 0x40) == 0x40;

        // Level 0 when the forceLowestBitrate support check fails, or when the track is
        // unsupported and allowVideoSwitching is off. Level 2 when the track also passes the plain
        // support check, is supported, has a known width, neither bitrate option is set, and
        // exceedRendererCapabilities is set or allowMixedMimeTypes is false. Every other case is
        // level 1.
        this.selectionLevel = MatchUtils.isFormatSupported(formatSupport, options.forceLowestBitrate)
                && (this.isSupported || options.allowVideoSwitching)
                ? MatchUtils.isFormatSupported(formatSupport, false)
                && this.isSupported
                && super.slot.width != -1
                && !options.forceHighestBitrate
                && !options.lowestBitrateFirst
                && (options.exceedRendererCapabilities || !allowMixedMimeTypes) ? 2 : 1 : 0;
    }

    @Override
    public final int getLevel() {
        return this.selectionLevel;
    }

    @Override
    public final boolean canAdaptWith(GroupEntry other) {
        // other must be a LocaleTrackCandidate, or this cast throws.
        LocaleTrackCandidate otherCandidate = (LocaleTrackCandidate) other;
        // Each of the three checks applies only when its option is off. With it off, a -1 bitrate,
        // a null id or a -1 channel count on this track blocks adaptation, as does any mismatch
        // with the other track.
        if (!options.allowVideoMixedMimeTypes && (super.slot.bitrate == -1
                || super.slot.bitrate != otherCandidate.slot.bitrate)) {
            return false;
        }
        if (!options.allowAudioSwitching && (super.slot.id == null ||
                !TextUtils.equals(super.slot.id, otherCandidate.slot.id))) {
            return false;
        }
        if (!options.allowTextSwitching && (super.slot.channelCount == -1
                || super.slot.channelCount != otherCandidate.slot.channelCount)) {
            return false;
        }
        // Unless allowAudioMixedMimeTypes is set, both format-support bits must agree between the
        // two candidates.
        return options.allowAudioMixedMimeTypes ||
                (isSpatial == otherCandidate.isSpatial &&
                        isPrimaryPick == otherCandidate.isPrimaryPick);
    }

    public final int compareTo(LocaleTrackCandidate other) {
        // Bitrate, channel count and the final width use natural value order only when the track
        // is both supported and a language match; otherwise they use the wrapped form of
        // VALUE_ORDER.
        OrderedComparator selectionOrder = (this.isSupported && this.isLanguageMatch)
                ? MatchUtils.VALUE_ORDER
                : MatchUtils.VALUE_ORDER.wrapInOrder();
        // The chain lists keys from most to least significant. Width appears twice: once early,
        // ordered only when lowestBitrateFirst is set, and once last, ordered only when both
        // normalized languages are equal.
        return ComparisonBuilder.START
                .compareFlags(this.isLanguageMatch, other.isLanguageMatch)
                .compareWith(this.languageIndex, other.languageIndex, NaturalOrdering.INSTANCE)
                .compareInts(this.languageScore, other.languageScore)
                .compareInts(this.roleMatchScore, other.roleMatchScore)
                .compareFlags(this.isForced, other.isForced)
                .compareFlags(this.hasNoRoleFlag, other.hasNoRoleFlag)
                .compareWith(this.localeIndex, other.localeIndex, NaturalOrdering.INSTANCE)
                .compareInts(this.localeScore, other.localeScore)
                .compareFlags(this.isSupported, other.isSupported)
                .compareWith(this.idIndex, other.idIndex, NaturalOrdering.INSTANCE)
                .compareWith(this.width,
                        other.width,
                        options.lowestBitrateFirst ? MatchUtils.VALUE_ORDER.wrapInOrder() : MatchUtils.NO_ORDER)
                .compareFlags(this.isSpatial, other.isSpatial)
                .compareFlags(this.isPrimaryPick, other.isPrimaryPick)
                .compareWith(this.bitrate,
                        other.bitrate,
                        selectionOrder)
                .compareWith(this.channelCount,
                        other.channelCount,
                        selectionOrder)
                .compareWith(this.width,
                        other.width,
                        AppVersion.areEqual(this.normalizedLanguage, other.normalizedLanguage)
                                ? selectionOrder
                                : MatchUtils.NO_ORDER)
        .result();
    }

    /**
     * Any other type passed in throws ClassCastException.
     */
    @Override
    public final int compareTo(Object o) {
        return this.compareTo((LocaleTrackCandidate) o);
    }
}
