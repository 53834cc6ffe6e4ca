/*
 * Gson model pairing an id with a photo string; with no @SerializedName, both map to JSON keys
 * named id and photo.
 */
package id.norriria.gerebeksuroapps.model.home;

import com.google.gson.annotations.Expose;

public class Photo {

    @Expose
    private Long id;
    @Expose
    private String photo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
