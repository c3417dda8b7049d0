/*
 * Immutable list of locales built from a comma-separated language-tag string. Its equality, hash,
 * size and text all come from the wrapped LocaleList.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleTagList {
    public static final LocaleTagList EMPTY = new LocaleTagList(new LocaleListWrapper(new LocaleList(new Locale[0])));
    public final LocaleListWrapper wrapper;

    public LocaleTagList(LocaleListWrapper localeListWrapper) {
        this.wrapper = localeListWrapper;
    }

    public static LocaleTagList forLanguageTags(String str) {
        LocaleListWrapper localeListWrapper;
        // Null or empty input returns the shared EMPTY list without parsing.
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // The limit of -1 keeps empty entries, so "en,,fr" yields three tags. Each one is parsed
        // in order with Locale.forLanguageTag.
        String[] strArrSplit = str.split(",", -1);
        int length = strArrSplit.length;
        Locale[] localeArr = new Locale[length];
        for (int i = 0; i < length; i++) {
            String str2 = strArrSplit[i];
            int i2 = PseudoLocales.defaultFlag;
            localeArr[i] = Locale.forLanguageTag(str2);
        }
        // The LocaleList constructor rejects repeated locales, so input such as "en,en" throws
        // here.
        LocaleList localeList = new LocaleList(localeArr);
        localeListWrapper = new LocaleListWrapper(localeList);
        return new LocaleTagList(localeListWrapper);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof LocaleTagList) {
            return this.wrapper.equals(((LocaleTagList) obj).wrapper);
        }
        return false;
    }

    public final int hashCode() {
        return this.wrapper.localeList.hashCode();
    }

    public final int size() {
        return this.wrapper.localeList.size();
    }

    public final String toString() {
        return this.wrapper.localeList.toString();
    }
}
