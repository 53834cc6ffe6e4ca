/*
 * Request payload for login: callers set the fields they have, and Gson writes each under its
 * @SerializedName key. Its six keys match those in RegisterModel.Data, which adds only id. There
 * are setters only, so it is built and sent but not read back.
 */
package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the login call. Fields left null are not sent.
 */
public class LoginBodyModel {

    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("google_id")
    @Expose
    private String googleId;
    @SerializedName("nama")
    @Expose
    private String nama;
    /**
     * phone is a String, so a leading 0 is kept.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("token")
    @Expose
    private String token;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
