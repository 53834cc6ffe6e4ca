/*
 * Holds title, paket and price for one ticket card. paket and price have @Bindable getters, while
 * title is only written through setTitle. Each setter stores its value and notifies the matching
 * BR id.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * One ticket package card. The title is kept but not shown by the card.
 */
public class TicketCardViewModel extends BaseObservable {

    private String title;
    private String paket;
    private String price;

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getPaket() {
        return paket;
    }

    public void setPaket(String paket) {
        this.paket = paket;
        notifyPropertyChanged(BR.paket);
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
