/*
 * Three bindable display strings for one package row. Setters accept any value, null included,
 * without checks; after storing it they notify BR.name, BR.qty or BR.price, so only the view bound
 * to that field re-reads.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * One tour package row: name, duration and party size, price.
 */
public class CityTourPackageViewModel extends BaseObservable {

    private String name;
    private String qty;
    private String price;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getQty() {
        return qty;
    }

    /**
     * qty is a String, not a number, so it is shown exactly as set.
     */
    public void setQty(String qty) {
        this.qty = qty;
        notifyPropertyChanged(BR.qty);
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
