/*
 * Bindable title and countDown for one card. Each setCountDown call stores the new text and
 * notifies BR.countDown, so calling it on every tick keeps the bound text current without
 * rebinding the row.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * One upcoming event card: title and a countdown that a timer updates.
 */
public class UpcomingEventViewModel extends BaseObservable {

    private String title;
    private String countDown;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
        notifyPropertyChanged(BR.countDown);
    }
}
