package id.norriria.gerebeksuroapps.viewmodel;

/**
 * Payment confirmation screen: only the loading state.
 */
public class PaymentConfirmationViewModel extends BaseViewModel {
}
