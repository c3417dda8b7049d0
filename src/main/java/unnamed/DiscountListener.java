/*
 * Callbacks for discount events: a selection index change, a first fetch, later changes, and
 * discounts being unavailable.
 */
package unnamed;

import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts;

public interface DiscountListener {
    void onSelectionChanged(int index);

    void onDiscountsFetched(UserDiscounts userDiscounts);

    void onDiscountsChanged(UserDiscounts userDiscounts);

    void onDiscountsUnavailable();
}
