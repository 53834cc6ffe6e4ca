/*
 * Adds bindable amount and deadline strings on top of BaseViewModel. Both are stored as given,
 * with no formatting or parsing, and each setter fires the BR id of its own getter so the bound
 * view refreshes.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * Checkout screen: the amount to pay and the payment deadline.
 */
public class CheckoutViewModel extends BaseViewModel {

    private String amount;
    private String deadline;

    @Bindable
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(BR.amount);
    }

    @Bindable
    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
        notifyPropertyChanged(BR.deadline);
    }
}
