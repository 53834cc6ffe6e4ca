/*
 * Bindable performer and time strings for one row. Each setter writes its field before notifying
 * BR.performer or BR.time, and time is shown as given with no parsing.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * One performer row: performer and time.
 */
public class ScheduleViewModel extends BaseObservable {

    private String performer;
    private String time;

    @Bindable
    public String getPerformer() {
        return performer;
    }

    public void setPerformer(String performer) {
        this.performer = performer;
        notifyPropertyChanged(BR.performer);
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }
}
