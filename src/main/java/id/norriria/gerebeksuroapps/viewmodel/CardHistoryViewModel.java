/*
 * Carries the title, status and jmlDate texts of one history card. Each setter stores the value
 * and then notifies the BR id generated from the matching @Bindable getter, so a bound row redraws
 * only that field.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * One order card in the history list.
 */
public class CardHistoryViewModel extends BaseObservable {

    private String title;
    private String status;
    private String jmlDate;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public String getJmlDate() {
        return jmlDate;
    }

    /**
     * jmlDate is held as one preformatted string; nothing here splits or parses it.
     */
    public void setJmlDate(String jmlDate) {
        this.jmlDate = jmlDate;
        notifyPropertyChanged(BR.jmlDate);
    }
}
