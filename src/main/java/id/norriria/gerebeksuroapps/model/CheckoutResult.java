package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the checkout response: a status and message around the new order.
 */
public class CheckoutResult {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The created order: its id (a Long, read back with getLong) and its date, yyyy-MM-dd.
     */
    public class Data {

        @SerializedName("id")
        @Expose
        private Long id;
        @SerializedName("tanggal")
        @Expose
        private String tanggal;

        public Long getId() {
            return id;
        }

        public String getTanggal() {
            return tanggal;
        }

    }

}
