/*
 * Adds bindable nama and email strings to BaseViewModel for the history header. Each setter stores
 * the value and notifies BR.nama or BR.email, so the bound text refreshes.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * History screen header: the member's name and contact.
 */
public class HistoryViewModel extends BaseViewModel {

    private String nama;
    private String email;

    @Bindable
    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
        notifyPropertyChanged(BR.nama);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }
}
