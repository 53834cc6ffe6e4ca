/*
 * Holds the same two bindable fields as the tour card, title and price, for the detail header.
 * Each setter stores the value and then notifies BR.title or BR.price; data binding generates one
 * BR id per property name, so these ids are shared with other classes binding the same names.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * City tour detail header: name and starting price.
 */
public class DetailCityTourViewModel extends BaseObservable {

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
