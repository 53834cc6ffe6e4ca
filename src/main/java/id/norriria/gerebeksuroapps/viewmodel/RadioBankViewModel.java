/*
 * A single bindable title for one bank choice; setTitle stores it and notifies BR.title so the
 * bound label redraws.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * One bank choice: its label.
 */
public class RadioBankViewModel extends BaseObservable {

    private String title;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
