/*
 * Bindable card state: each setter stores its value and then calls notifyPropertyChanged with the
 * BR id generated from its @Bindable getter. Assigning first means that bound views, when they
 * re-read the getter, get the new value.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * One article card: date and shortened text.
 */
public class CardArticlesViewModel extends BaseObservable {

    private String date;
    private String title;

    @Bindable
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(BR.date);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
