// Stand-in for an Answers event (an outside service): an item put in the cart.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class AddToCartEvent extends AnswersEvent<AddToCartEvent> {
    public AddToCartEvent putItemPrice(BigDecimal itemPrice) {
        return put("itemPrice", itemPrice);
    }

    public AddToCartEvent putCurrency(Currency currency) {
        return put("currency", currency.getCurrencyCode());
    }

    public AddToCartEvent putItemName(String itemName) {
        return put("itemName", itemName);
    }

    public AddToCartEvent putItemId(String itemId) {
        return put("itemId", itemId);
    }
}
