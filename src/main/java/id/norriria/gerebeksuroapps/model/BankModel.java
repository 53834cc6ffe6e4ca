package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the bank list response: a status and message around the accounts to pay to.
 */
public class BankModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Datum> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One bank account. The id goes back to the server as bank_id.
     */
    public class Datum {

        @SerializedName("an_rek")
        @Expose
        private String anRek;
        @SerializedName("id")
        @Expose
        private Long id;
        @SerializedName("logo")
        @Expose
        private String logo;
        @SerializedName("nama_bank")
        @Expose
        private String namaBank;
        @SerializedName("no_rek")
        @Expose
        private String noRek;

        public String getAnRek() {
            return anRek;
        }

        public Long getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getNamaBank() {
            return namaBank;
        }

        public String getNoRek() {
            return noRek;
        }

    }

}
