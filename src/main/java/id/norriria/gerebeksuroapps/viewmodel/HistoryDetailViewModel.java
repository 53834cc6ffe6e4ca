/*
 * Backs the order detail screen with bindable texts and five status flags: pending, paid,
 * onProcess, checkedIn and cancelled. Each setter stores one field and notifies only that field's
 * BR id. Nothing ties the flags together, so a caller changing status must clear the old flag and
 * set the new one itself; otherwise two flags can be true at once.
 */
package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.Bindable;

import id.norriria.gerebeksuroapps.BR;

/**
 * One order: its texts and one flag per order status, of which one is true.
 */
public class HistoryDetailViewModel extends BaseViewModel {

    private String title;
    private String jmlDate;
    private String amount;
    private String status;
    /**
     * All five flags start false, so before any setter runs no status is marked.
     */
    private boolean pending;
    private boolean paid;
    private boolean onProcess;
    private boolean checkedIn;
    private boolean cancelled;
    private String deadline;
    private String strPending;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getJmlDate() {
        return jmlDate;
    }

    public void setJmlDate(String jmlDate) {
        this.jmlDate = jmlDate;
        notifyPropertyChanged(BR.jmlDate);
    }

    @Bindable
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(BR.amount);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    /**
     * status is free text, separate from the boolean flags; setting it leaves them unchanged.
     */
    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
        notifyPropertyChanged(BR.pending);
    }

    @Bindable
    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
        notifyPropertyChanged(BR.paid);
    }

    @Bindable
    public boolean isOnProcess() {
        return onProcess;
    }

    public void setOnProcess(boolean onProcess) {
        this.onProcess = onProcess;
        notifyPropertyChanged(BR.onProcess);
    }

    @Bindable
    public boolean isCheckedIn() {
        return checkedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
        notifyPropertyChanged(BR.checkedIn);
    }

    @Bindable
    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        notifyPropertyChanged(BR.cancelled);
    }

    @Bindable
    public String getDeadline() {
        return deadline;
    }

    /**
     * Stored as given with no parsing, so the text must be formatted before this call.
     */
    public void setDeadline(String deadline) {
        this.deadline = deadline;
        notifyPropertyChanged(BR.deadline);
    }

    @Bindable
    public String getStrPending() {
        return strPending;
    }

    /**
     * strPending is a separate text from the pending flag; each has its own setter and BR id.
     */
    public void setStrPending(String strPending) {
        this.strPending = strPending;
        notifyPropertyChanged(BR.strPending);
    }
}
