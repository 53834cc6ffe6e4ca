/*
 * Bindable title and price for one tour card. The price is kept as a display string, so any
 * currency formatting must happen before setPrice, and each setter notifies only its own BR id.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * One city tour card: its name and starting price.
 */
public class CityTourCardViewModel extends BaseObservable {

    private String title;
    private String price;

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

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }
}
