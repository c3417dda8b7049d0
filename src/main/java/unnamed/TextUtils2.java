/*
 * Static text and layout helpers: URL extraction, two-letter initials, HTML-to-plain-text
 * conversion that keeps line breaks, lenient number parsing with '.' or ',' as the decimal mark, a
 * toggle switch, and the main-axis size of a lazy-grid item. The toggle and size helpers only
 * forward to TextUtils2BridgesKt. Each string helper calls getClass on its argument first, so a
 * null input throws before any work.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import android.text.Html;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TextUtils2 {
    /**
     * The caller's changed flags are not forwarded; ToggleSwitchContent always receives 0.
     */
    public static final void ToggleSwitch(boolean checked, Function1 function1, Composer composer, int changed) {
        function1.getClass();
        // The switch itself is the Kotlin composable beside this file.
        TextUtils2BridgesKt.ToggleSwitchContent(checked, function1, composer, 0);
    }

    public static final ArrayList extractUrls(String text) {
        text.getClass();
        ArrayList arrayList = new ArrayList();
        Matcher matcher = Pattern.compile("\\(?\\b(https?://|www[.]|ftp://)[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]").matcher(text);
        while (matcher.find()) {
            String url = matcher.group();
            url.getClass();
            // Drop the parentheses that wrap the whole link
            if (StringsKt.startsWith(url, "(", false) && StringsKt.endsWith(url, ")", false)) {
                url = url.substring(1, url.length() - 1);
            }
            arrayList.add(url);
        }
        return arrayList;
    }

    public static final String getInitials(String name) {
        String substring;
        String initials;
        name.getClass();
        if (!StringsKt.contains(name, " ", false)) {
            // Covers "" (returned as "") and single characters such as "a", which become "A".
            if (name.length() <= 1) {
                String taken = StringsKt.take(name, 2);
                if (taken.length() > 0) {
                    String first = String.valueOf(taken.charAt(0));
                    first.getClass();
                    Locale locale = Locale.ROOT;
                    String upperCase = first.toUpperCase(locale);
                    upperCase.getClass();
                    taken = upperCase + taken.substring(1);
                }
                return taken;
            }
            String rest = StringsKt.drop(name, 1);
            int length = rest.length();
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                // The search skips the first character. For "johnSmith" it finds 'S' in
                // "ohnSmith", and the result is "JS" with the first letter uppercased.
                if (Character.isUpperCase(rest.charAt(i))) {
                    break;
                }
                i++;
            }
            if (i != -1) {
                StringBuilder sb = new StringBuilder();
                sb.append(Character.toUpperCase(StringsKt.first(name)));
                sb.append(StringsKt.drop(name, 1).charAt(i));
                return sb.toString();
            }
            // Reached only when no later character is uppercase. The uppercased first letter is
            // joined with the first digit of the whole name, so "john42" gives "J4" and "4you"
            // gives "44".
            if (new Regex("[0-9]").containsMatchIn(name)) {
                Locale locale2 = Locale.ROOT;
                String prefix = StringsKt.take(name, 1).toUpperCase(locale2);
                prefix.getClass();
                for (int j = 0; j < name.length(); j++) {
                    char c = name.charAt(j);
                    if (Character.isDigit(c)) {
                        return prefix + c;
                    }
                }
                throw new java.util.NoSuchElementException("Char sequence contains no character matching the predicate.");
            }
            // With no uppercase letter and no digit, the first two characters are kept with the
            // first uppercased, so "john" gives "Jo".
            substring = StringsKt.take(name, 2);
            if (substring.length() > 0) {
                String first2 = String.valueOf(substring.charAt(0));
                first2.getClass();
                Locale locale3 = Locale.ROOT;
                String upperCase3 = first2.toUpperCase(locale3);
                upperCase3.getClass();
                substring = upperCase3 + substring.substring(1);
            }
            return substring;
        }
        // Repeated spaces leave empty pieces after the split; these are dropped with the other
        // blank ones, so "  ada   lovelace " yields the words "ada" and "lovelace".
        ArrayList arrayList = new ArrayList();
        Iterator it = StringsKt.split((CharSequence) name, new char[]{' '}, false, 0).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!StringsKt.isBlank((String) next)) {
                arrayList.add(next);
            }
        }
        // Only the first initial is uppercased and the second keeps its case, so "ada lovelace"
        // gives "Al". A name made only of spaces gives "", and a single word such as " ada " gives
        // "Ad".
        if (arrayList.size() >= 2) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(Character.toUpperCase(StringsKt.first((CharSequence) arrayList.get(0))));
            sb3.append(StringsKt.first((CharSequence) arrayList.get(1)));
            initials = sb3.toString();
        } else if (arrayList.isEmpty()) {
            initials = "";
        } else {
            initials = StringsKt.take((String) CollectionsKt.first(arrayList), 2);
            if (initials.length() > 0) {
                String first4 = String.valueOf(initials.charAt(0));
                first4.getClass();
                Locale locale4 = Locale.ROOT;
                String upperCase4 = first4.toUpperCase(locale4);
                upperCase4.getClass();
                initials = upperCase4 + initials.substring(1);
            }
        }
        return initials;
    }

    public static final int getOrientedSize(LazyGridItemInfo itemInfo, Orientation orientation) {
        // The item's size is an IntSize (width and height packed in one long), read beside this file.
        return TextUtils2BridgesKt.orientedSize(itemInfo, orientation == Orientation.Vertical);
    }

    public static final String stripHtml(String html) {
        html.getClass();
        // Every "<br>" spelled with optional whitespace and a slash, such as "<br/>" or "<br />",
        // becomes plain "<br>" so the lookbehind below can recognise it. The match is
        // case-sensitive, so "<BR/>" is left as it is.
        String normalized = new Regex("<br\\s*/?>").replace(html, "<br>");
        // fromHtml treats raw newlines as whitespace, so each newline not already after "<br>"
        // becomes one. That way "a<br>\nb" keeps a single break.
        return StringsKt.trim((CharSequence) Html.fromHtml(new Regex("(?<!<br>)\n").replace(normalized, "<br>"), Html.FROM_HTML_MODE_LEGACY).toString()).toString();
    }

    public static final double parseLocalizedDouble(String text) {
        String substring;
        text.getClass();
        // Returns the same 0.0 used below for unparseable text, so callers cannot tell either case
        // from a real zero.
        if (text.length() == 0) {
            return 0.0d;
        }
        int length = text.length();
        int separator = -1;
        int i = length - 1;
        // The last '.' or ',' is taken as the decimal separator
        if (i >= 0) {
            while (true) {
                int next = i - 1;
                char charAt = text.charAt(i);
                if (charAt == '.' || charAt == ',') {
                    separator = i;
                    break;
                }
                if (next < 0) {
                    break;
                }
                i = next;
            }
        }
        // The integer part keeps only digits and '-', the fraction part only digits, and they are
        // rejoined with '.'. So "1.234,56" becomes "1234.56", "-3,5" becomes "-3.5" and "12."
        // becomes "12". A lone grouping mark counts as the decimal mark, so "1,234" becomes 1.234.
        if (separator >= 0) {
            String integerPart = text.substring(0, separator);
            StringBuilder sb = new StringBuilder();
            int integerLength = integerPart.length();
            for (int j = 0; j < integerLength; j++) {
                char charAt2 = integerPart.charAt(j);
                if (Character.isDigit(charAt2) || charAt2 == '-') {
                    sb.append(charAt2);
                }
            }
            String integerDigits = sb.toString();
            String fractionPart = text.substring(separator + 1);
            StringBuilder sb3 = new StringBuilder();
            int fractionLength = fractionPart.length();
            for (int k = 0; k < fractionLength; k++) {
                char charAt3 = fractionPart.charAt(k);
                if (Character.isDigit(charAt3)) {
                    sb3.append(charAt3);
                }
            }
            String fractionDigits = sb3.toString();
            // An empty fraction part drops the separator, so the integer digits alone are parsed.
            if (fractionDigits.length() == 0) {
                substring = integerDigits;
            } else {
                substring = integerDigits + "." + fractionDigits;
            }
        } else {
            substring = text;
        }
        // Text with no separator is parsed unchanged, so "12 kg" or "1 234" gives 0.0. So does a
        // stray '-' inside the integer part, as in "1-2,5" becoming "1-2.5".
        Double value = StringsKt.toDoubleOrNull(substring);
        if (value != null) {
            return value.doubleValue();
        }
        return 0.0d;
    }
}
