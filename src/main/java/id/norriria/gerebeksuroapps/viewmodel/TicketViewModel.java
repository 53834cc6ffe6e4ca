/*
 * Adds one bindable flag, login, to BaseViewModel. It starts false, and setLogin notifies BR.login
 * so bound views update.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * Tickets tab: whether the member is signed in.
 */
public class TicketViewModel extends BaseViewModel {

    private boolean login;

    @Bindable
    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
        notifyPropertyChanged(BR.login);
    }
}
