// Stand-in for Answers (an outside service): each log* call writes the event to the device log.
package com.crashlytics.android.answers;

import android.util.Log;

/**
 * Sends nothing anywhere; the events show in logcat under the tag "Answers".
 */
public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        log(event);
    }

    public void logLogin(LoginEvent event) {
        log(event);
    }

    public void logPurchase(PurchaseEvent event) {
        log(event);
    }

    public void logAddToCart(AddToCartEvent event) {
        log(event);
    }

    public void logContentView(ContentViewEvent event) {
        log(event);
    }

    private void log(AnswersEvent<?> event) {
        Log.i("Answers", event.toString());
    }
}
