/*
 * Looks up user-facing labels from the context's string resources: block or unblock, mute or
 * unmute, and a price that reads as free at zero.
 */
package unnamed;

import android.content.Context;

import com.valvodor.loyalfanscreator.R;

import java.util.Arrays;

public final class MessageLabels {
    public final Context context;

    public MessageLabels(Context context) {
        this.context = context;
    }

    /**
     * Returns the action now available: unblock when already blocked, block otherwise.
     */
    public final String getBlockLabel(boolean isBlocked) {
        String string = this.context.getString(!isBlocked ? R.string.block : R.string.unblock);
        string.getClass();
        return string;
    }

    public final String getPriceLabel(double amount) {
        Context context = this.context;
        // Only exactly 0.0 gives the free hint. Any other amount, such as 2.5, becomes the single
        // argument to the price format under the default locale.
        if (amount == 0.0d) {
            String string = context.getString(R.string.free_hint);
            string.getClass();
            return string;
        }
        String priceFormat = context.getString(R.string.message_price_in_dollars);
        priceFormat.getClass();
        return String.format(priceFormat, Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1));
    }

    public final String getMuteLabel(boolean isMuted) {
        String string = this.context.getString(!isMuted ? R.string.mute : R.string.unmute);
        string.getClass();
        return string;
    }
}
