/*
 * Gson target for the article list; data becomes a list of Datum, the type HomeModel also uses for
 * one article.
 */
package id.norriria.gerebeksuroapps.model.article;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the article list.
 */
public class ArticleModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

}
