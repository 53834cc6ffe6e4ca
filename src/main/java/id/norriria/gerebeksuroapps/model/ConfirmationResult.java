/*
 * Holds a response parsed by Gson: a top-level message and status plus a nested Data object with
 * one record's id, quantity, status, tiket_harga, tiket_nama and token_code values. Each field is
 * bound to its JSON key through @SerializedName, and the accessors only read and write those
 * fields.
 */
package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmationResult {

    /**
     * Null when the JSON has no data key or it is null, because Gson leaves an absent field at its
     * default.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Top-level status, separate from the status inside Data; each maps to a key named status at
     * its own level.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * An inner class, not a static one, so in Java each Data instance belongs to an enclosing
     * ConfirmationResult.
     */
    public class Data {

        @SerializedName("id")
        @Expose
        private Long id;
        @SerializedName("quantity")
        @Expose
        private Long quantity;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Boxed Long, so a missing value stays null instead of becoming zero.
         */
        @SerializedName("tiket_harga")
        @Expose
        private Long tiketHarga;
        @SerializedName("tiket_nama")
        @Expose
        private String tiketNama;
        @SerializedName("token_code")
        @Expose
        private String tokenCode;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getQuantity() {
            return quantity;
        }

        public void setQuantity(Long quantity) {
            this.quantity = quantity;
        }

        public String getTokenCode() {
            return tokenCode;
        }

        public void setTokenCode(String tokenCode) {
            this.tokenCode = tokenCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Long getTiketHarga() {
            return tiketHarga;
        }

        public void setTiketHarga(Long tiketHarga) {
            this.tiketHarga = tiketHarga;
        }

        public String getTiketNama() {
            return tiketNama;
        }

        public void setTiketNama(String tiketNama) {
            this.tiketNama = tiketNama;
        }

    }

}
