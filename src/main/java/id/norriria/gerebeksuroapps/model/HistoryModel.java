/*
 * Gson target for a member's order history: the data array becomes a list of Datum, each holding
 * one order's ticket name, price, quantity, status and token code, beside a top-level status
 * string. Values come only from deserialization; there are no setters or logic.
 */
package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a member's order history.
 */
public class HistoryModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    /**
     * Top-level response status, separate from each order's own status in Datum.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public List<Datum> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One order. status is one of "Pending", "On Process", "Paid", "Checked In" or "Cancelled";
     * tanggal_nonton and date_post start with yyyy-MM-dd.
     */
    public class Datum {

        @SerializedName("date_post")
        @Expose
        private String datePost;
        @SerializedName("id")
        @Expose
        private Long id;
        /**
         * quantity and tiket_harga are boxed Long: a missing key leaves null, and unboxing it,
         * e.g. in arithmetic, throws NullPointerException.
         */
        @SerializedName("quantity")
        @Expose
        private Long quantity;
        /**
         * A plain string compared by value, not an enum, so an unexpected status deserializes
         * without error.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("tanggal_nonton")
        @Expose
        private String tanggalNonton;
        @SerializedName("tiket_harga")
        @Expose
        private Long tiketHarga;
        @SerializedName("tiket_nama")
        @Expose
        private String tiketNama;
        @SerializedName("token_code")
        @Expose
        private String tokenCode;

        public String getDatePost() {
            return datePost;
        }

        public Long getId() {
            return id;
        }

        public Long getQuantity() {
            return quantity;
        }

        public String getStatus() {
            return status;
        }

        public String getTanggalNonton() {
            return tanggalNonton;
        }

        public Long getTiketHarga() {
            return tiketHarga;
        }

        public String getTiketNama() {
            return tiketNama;
        }

        public String getTokenCode() {
            return tokenCode;
        }

    }

}
