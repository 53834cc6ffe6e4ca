/*
 * Bindable title, category, produser and price for one product card. Each setter stores the string
 * and notifies the BR id of its getter, so setting a new value after binding redraws only that
 * text.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * One product card: name, category, maker and price.
 */
public class ProductCardViewModel extends BaseObservable {

    private String title;
    private String category;
    private String produser;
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
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
        notifyPropertyChanged(BR.category);
    }

    @Bindable
    public String getProduser() {
        return produser;
    }

    public void setProduser(String produser) {
        this.produser = produser;
        notifyPropertyChanged(BR.produser);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    /**
     * price is kept as text; any formatting happens before this call.
     */
    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }
}
