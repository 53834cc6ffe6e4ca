/*
 * Gson model for one entry with id, judul, tanggal_tayang, thumbnail and youtube_id values, read
 * and written through plain accessors.
 */
package id.norriria.gerebeksuroapps.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YoutubeLive {

    @Expose
    private Long id;
    @Expose
    private String judul;
    @SerializedName("tanggal_tayang")
    private String tanggalTayang;
    @Expose
    private String thumbnail;
    /**
     * Plain string from the youtube_id key; nothing here checks its form.
     */
    @SerializedName("youtube_id")
    private String youtubeId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getTanggalTayang() {
        return tanggalTayang;
    }

    public void setTanggalTayang(String tanggalTayang) {
        this.tanggalTayang = tanggalTayang;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

}
