/*
 * One city tour read by Gson: nama, image, fasilitas and itenereri text, the reservasi string, and
 * two lists of Paket and Destinasi entries. Each list is null, not empty, when its key is missing.
 */
package id.norriria.gerebeksuroapps.model.ciry_tour;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One city tour. paket and destinasi each hold at least one entry; reservasi is a phone number.
 */
public class Datum {

    /**
     * Destinasi entries carry lat and lng, so this list supplies the map points of a tour.
     */
    @SerializedName("destinasi")
    @Expose
    private List<Destinasi> destinasi;
    @SerializedName("fasilitas")
    @Expose
    private String fasilitas;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("itenereri")
    @Expose
    private String itenereri;
    @SerializedName("nama")
    @Expose
    private String nama;
    @SerializedName("paket")
    @Expose
    private List<Paket> paket;
    /**
     * If it holds a phone number, a leading 0 survives because it is a String.
     */
    @SerializedName("reservasi")
    @Expose
    private String reservasi;

    public List<Destinasi> getDestinasi() {
        return destinasi;
    }

    public String getFasilitas() {
        return fasilitas;
    }

    public String getImage() {
        return image;
    }

    public String getItenereri() {
        return itenereri;
    }

    public String getNama() {
        return nama;
    }

    public List<Paket> getPaket() {
        return paket;
    }

    public String getReservasi() {
        return reservasi;
    }

}
