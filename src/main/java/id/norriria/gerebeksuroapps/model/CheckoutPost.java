/*
 * Request payload for placing an order: callers fill it through setters, and Gson writes each
 * field under its @SerializedName key, so renaming a Java field leaves the wire key unchanged.
 * Only quantity and tanggal can also be read back.
 */
package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the checkout call. The quantity travels as a String, e.g. "2".
 */
public class CheckoutPost {

    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Boxed Long, so member_id and ticket_id stay null until set rather than defaulting to 0.
     */
    @SerializedName("member_id")
    @Expose
    private Long memberId;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("tanggal")
    @Expose
    private String tanggal;
    @SerializedName("ticket_id")
    @Expose
    private Long ticketId;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTicketId(Long ticketId) {
        this.ticketId = ticketId;
    }

}
