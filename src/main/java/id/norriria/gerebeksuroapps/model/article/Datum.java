/*
 * One article read by Gson, with four string fields taken straight from the JSON keys desc, foto,
 * tanggal and url; the same type is the article inside HomeModel.Data.
 */
package id.norriria.gerebeksuroapps.model.article;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One article: date, text, picture URL and the link to the full article.
 */
public class Datum {

    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("foto")
    @Expose
    private String foto;
    /**
     * The date stays a String and is not parsed here.
     */
    @SerializedName("tanggal")
    @Expose
    private String tanggal;
    @SerializedName("url")
    @Expose
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getFoto() {
        return foto;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUrl() {
        return url;
    }

}
