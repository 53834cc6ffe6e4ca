package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * Phone number dialog. The property is noHp, notified as BR.noHp (not BR.noHP).
 */
public class LayoutNoHpViewModel extends BaseObservable {

    private String noHp;

    @Bindable
    public String getNoHp() {
        return noHp;
    }

    public void setNoHp(String noHp) {
        this.noHp = noHp;
        notifyPropertyChanged(BR.noHp);
    }
}
