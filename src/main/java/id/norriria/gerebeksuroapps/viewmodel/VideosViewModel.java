/*
 * Adds bindable liveText and liveCountdown strings to BaseViewModel. setLiveCountdown can be
 * called on every tick, and each call notifies BR.liveCountdown so only that text redraws; the
 * title stays until setLiveText is called.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * Videos screen: the live stream title and its countdown.
 */
public class VideosViewModel extends BaseViewModel {

    private String liveText;
    private String liveCountdown;

    @Bindable
    public String getLiveText() {
        return liveText;
    }

    public void setLiveText(String liveText) {
        this.liveText = liveText;
        notifyPropertyChanged(BR.liveText);
    }

    @Bindable
    public String getLiveCountdown() {
        return liveCountdown;
    }

    public void setLiveCountdown(String liveCountdown) {
        this.liveCountdown = liveCountdown;
        notifyPropertyChanged(BR.liveCountdown);
    }
}
