/*
 * Holds the home screen's bindable state: the article date and judul, the count and more texts,
 * the live stream text and countdown, and two flags, countEnd and popUp. Each setter stores its
 * field and then notifies its own BR id, so a repeated call such as a countdown tick redraws just
 * that view.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * Home screen: latest article, festival countdown, popup and live stream state.
 */
public class HomeViewModel extends BaseViewModel {

    private String dateArticle;
    private String judulArticle;
    private String count;
    private String more;
    /**
     * countEnd and popUp start false until their setters run.
     */
    private boolean countEnd;
    private boolean popUp;
    private String liveText;
    private String liveCountdown;

    @Bindable
    public String getDateArticle() {
        return dateArticle;
    }

    public void setDateArticle(String dateArticle) {
        this.dateArticle = dateArticle;
        notifyPropertyChanged(BR.dateArticle);
    }

    @Bindable
    public String getJudulArticle() {
        return judulArticle;
    }

    public void setJudulArticle(String judulArticle) {
        this.judulArticle = judulArticle;
        notifyPropertyChanged(BR.judulArticle);
    }

    @Bindable
    public String getCount() {
        return count;
    }

    /**
     * count is a display string; nothing here turns it into a number. Setting it does not change
     * countEnd, which the caller sets separately.
     */
    public void setCount(String count) {
        this.count = count;
        notifyPropertyChanged(BR.count);
    }

    @Bindable
    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
        notifyPropertyChanged(BR.more);
    }

    @Bindable
    public boolean isCountEnd() {
        return countEnd;
    }

    public void setCountEnd(boolean countEnd) {
        this.countEnd = countEnd;
        notifyPropertyChanged(BR.countEnd);
    }

    @Bindable
    public boolean isPopUp() {
        return popUp;
    }

    public void setPopUp(boolean popUp) {
        this.popUp = popUp;
        notifyPropertyChanged(BR.popUp);
    }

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

    /**
     * Data binding makes one BR id per property name, so BR.liveText and BR.liveCountdown are the
     * same ids that VideosViewModel notifies.
     */
    public void setLiveCountdown(String liveCountdown) {
        this.liveCountdown = liveCountdown;
        notifyPropertyChanged(BR.liveCountdown);
    }
}
