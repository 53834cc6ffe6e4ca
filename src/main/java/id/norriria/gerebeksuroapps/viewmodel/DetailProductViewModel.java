/*
 * Bindable title, price and seller for the product on show. Each setter stores the string and
 * notifies the matching BR id, so changing any one of them after binding refreshes only its view.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * Product detail: title, price and seller of the product on show.
 */
public class DetailProductViewModel extends BaseObservable {

    private String title;
    private String price;
    private String seller;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    /**
     * price is stored as given; any formatting stays with the caller.
     */
    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
        notifyPropertyChanged(BR.seller);
    }
}
