/*
 * Gson target for the member record returned by login or register: a status string beside a data
 * object carrying the member's id, nama, email, phone, Google id, device id and token. It is
 * read-only, and its keys mirror LoginBodyModel, so the same names appear on both sides.
 */
package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login and register response: a status around the member record.
 */
public class RegisterModel {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when the response has no data key; check it before reading any member field.
     */
    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public class Data {

        @SerializedName("device_id")
        @Expose
        private String deviceId;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("google_id")
        @Expose
        private String googleId;
        /**
         * Boxed Long: null when the response carries no id, and unboxing it then throws
         * NullPointerException.
         */
        @SerializedName("id")
        @Expose
        private Long id;
        @SerializedName("nama")
        @Expose
        private String nama;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("token")
        @Expose
        private String token;

        public String getDeviceId() {
            return deviceId;
        }

        public String getEmail() {
            return email;
        }

        public String getGoogleId() {
            return googleId;
        }

        public Long getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }

    }

}
