/*
 * Holds the two texts of a bank account card for data binding. Each setter stores its value and
 * then calls notifyPropertyChanged with the matching BR id, so bound views re-read the @Bindable
 * getter.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * One bank account card: holder name and account number.
 */
public class CardBankViewModel extends BaseObservable {

    private String nama;
    private String rekening;

    @Bindable
    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
        // The field is assigned before this call, so the getter already returns the new value when
        // the view re-reads it.
        notifyPropertyChanged(BR.nama);
    }

    @Bindable
    public String getRekening() {
        return rekening;
    }

    public void setRekening(String rekening) {
        this.rekening = rekening;
        notifyPropertyChanged(BR.rekening);
    }
}
