package unnamed;

import android.text.SpannableString;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Shared helpers. The database adapters use bindNulls to clear a group of four columns at once.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Binds SQL NULL to the four given one-based column indices. */
    public static void bindNulls(SupportSQLiteStatement statement, int first, int second, int third, int fourth) {
        statement.bindNull(first);
        statement.bindNull(second);
        statement.bindNull(third);
        statement.bindNull(fourth);
    }

    /** The text as a spannable, for the caller to style the part [span] (ReferralsProgramFragment). */
    public static SpannableString spannableOf(String span, String text) {
        return new SpannableString(text);
    }
}
