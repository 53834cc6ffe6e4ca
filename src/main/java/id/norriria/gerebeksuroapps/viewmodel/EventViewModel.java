/*
 * Adds a bindable title and countDown to BaseViewModel. setCountDown can be called repeatedly, and
 * each call notifies BR.countDown, so the bound text shows the latest string.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * Events tab header: the main event's title and countdown.
 */
public class EventViewModel extends BaseViewModel {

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
