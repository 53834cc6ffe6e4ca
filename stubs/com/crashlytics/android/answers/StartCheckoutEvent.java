// Stand-in for an Answers event (an outside service): the start of a checkout.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class StartCheckoutEvent extends AnswersEvent<StartCheckoutEvent> {
    public StartCheckoutEvent putTotalPrice(BigDecimal totalPrice) {
        return put("totalPrice", totalPrice);
    }

    public StartCheckoutEvent putCurrency(Currency currency) {
        return put("currency", currency.getCurrencyCode());
    }

    public StartCheckoutEvent putItemCount(int itemCount) {
        return put("itemCount", itemCount);
    }
}
