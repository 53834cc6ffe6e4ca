package id.norriria.gerebeksuroapps.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One upcoming event on the home screen. It carries the same keys and types as EventModel.Datum,
 * because DetailEvent reads it back as one.
 */
public class Event {

    @SerializedName("deskripsi")
    @Expose
    private String deskripsi;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("judul")
    @Expose
    private String judul;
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

    public String getImage() {
        return image;
    }

    public String getJudul() {
        return judul;
    }

    public String getWaktu() {
        return waktu;
    }

}
