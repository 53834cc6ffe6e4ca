/*
 * Four bindable strings for the event detail screen: date, deskripsi, judul and lokasi. Each
 * setter assigns its field and then calls notifyPropertyChanged with the BR id of that getter, so
 * a bound view redraws just that text. Values are kept exactly as passed, null included.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * Event detail texts.
 */
public class DetailEventViewModel extends BaseObservable {

    private String date;
    private String deskripsi;
    private String judul;
    private String lokasi;

    @Bindable
    public String getDate() {
        return date;
    }

    /**
     * date is a display string; nothing here parses or formats it.
     */
    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(BR.date);
    }

    @Bindable
    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
        notifyPropertyChanged(BR.deskripsi);
    }

    @Bindable
    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
        notifyPropertyChanged(BR.judul);
    }

    @Bindable
    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
        notifyPropertyChanged(BR.lokasi);
    }
}
