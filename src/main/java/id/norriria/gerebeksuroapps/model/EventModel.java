/*
 * Gson target for an event list response: the top-level data array becomes a list of Datum, and
 * each Datum is filled field by field from the keys named in @SerializedName. Nothing here has
 * setters, so values come from deserialization alone.
 */
package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the event list.
 */
public class EventModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    /**
     * Returns null, not an empty list, when the response has no data key, since Gson leaves an
     * unmatched field at its default.
     */
    public List<Datum> getData() {
        return data;
    }

    /**
     * One event. waktu is "yyyy-MM-dd HH:mm:ss"; latitude and longitude are numeric strings; photo
     * holds image URLs.
     */
    public class Datum {

        @SerializedName("deskripsi")
        @Expose
        private String deskripsi;
        /**
         * Boxed Long: if id is missing it stays null, and unboxing it throws NullPointerException.
         */
        @SerializedName("id")
        @Expose
        private Long id;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("judul")
        @Expose
        private String judul;
        /**
         * Coordinates arrive as strings, so numeric use needs parsing first, e.g.
         * Double.parseDouble, which throws NumberFormatException on a non-numeric value.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("lokasi")
        @Expose
        private String lokasi;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("photo")
        @Expose
        private List<String> photo;
        @SerializedName("waktu")
        @Expose
        private String waktu;

        public String getDeskripsi() {
            return deskripsi;
        }

        public Long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getJudul() {
            return judul;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLokasi() {
            return lokasi;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public String getWaktu() {
            return waktu;
        }

    }

}
