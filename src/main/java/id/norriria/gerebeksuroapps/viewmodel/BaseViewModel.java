package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * Holds the loading state that RequestAPI switches while a request runs. Screen view models that
 * go through RequestAPI extend it.
 */
public class BaseViewModel extends BaseObservable {

    private boolean loading;

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }
}
