/*
 * Bindable name and type strings for one card. Each setter assigns the field before notifying
 * BR.name or BR.type, so the view that re-reads the getter already sees the new value.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * One T-shirt design card: name and type code.
 */
public class CardKaosViewModel extends BaseObservable {

    private String name;
    private String type;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }
}
