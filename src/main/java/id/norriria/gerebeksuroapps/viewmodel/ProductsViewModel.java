package id.norriria.gerebeksuroapps.viewmodel;

/**
 * Merchandise tab: only the loading state.
 */
public class ProductsViewModel extends BaseViewModel {
}
