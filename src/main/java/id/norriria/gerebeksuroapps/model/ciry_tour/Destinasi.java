/*
 * One destination read by Gson: a name, an image string and a map position held as two Doubles.
 */
package id.norriria.gerebeksuroapps.model.ciry_tour;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One destination of a tour, with its map position.
 */
public class Destinasi {

    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Boxed Doubles: null when lat or lng is absent, and unboxing them into a coordinate then
     * throws NullPointerException.
     */
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;
    @SerializedName("nama")
    @Expose
    private String nama;

    public String getImage() {
        return image;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getNama() {
        return nama;
    }

}
