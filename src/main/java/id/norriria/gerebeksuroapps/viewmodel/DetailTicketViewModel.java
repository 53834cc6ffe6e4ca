/*
 * Holds the ticket detail state as bindable fields. Two flags, kaos and login, let layouts switch
 * parts on, and display strings hold the package, price, remaining tickets, chosen qty and note.
 * Every setter writes its field and then notifies the BR id of its getter; the boolean getters use
 * the is- prefix, which still yields BR.kaos and BR.login.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * Ticket detail: the package, the chosen quantity and note, the tickets left and
 * whether the member is signed in and the package comes with a T-shirt.
 */
public class DetailTicketViewModel extends BaseObservable {

    /**
     * Defaults to false until setKaos is called, and login does the same.
     */
    private boolean kaos;
    private String packageName;
    private String price;
    private String sisaTiket;
    private String qty;
    private String note;
    private boolean login;

    @Bindable
    public boolean isKaos() {
        return kaos;
    }

    public void setKaos(boolean kaos) {
        this.kaos = kaos;
        notifyPropertyChanged(BR.kaos);
    }

    @Bindable
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
        notifyPropertyChanged(BR.packageName);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public String getSisaTiket() {
        return sisaTiket;
    }

    public void setSisaTiket(String sisaTiket) {
        this.sisaTiket = sisaTiket;
        notifyPropertyChanged(BR.sisaTiket);
    }

    @Bindable
    public String getQty() {
        return qty;
    }

    /**
     * qty is kept as text, and no check against sisaTiket happens here, so any limit on the count
     * is the caller's job.
     */
    public void setQty(String qty) {
        this.qty = qty;
        notifyPropertyChanged(BR.qty);
    }

    @Bindable
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        notifyPropertyChanged(BR.note);
    }

    @Bindable
    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
        notifyPropertyChanged(BR.login);
    }
}
