/*
 * Gson target for the home screen: a data object that gathers the event list, one article of the
 * same Datum type as ArticleModel, two YoutubeLive entries and a countdown string. Each part is
 * null when its key is missing, so callers check each one before use.
 */
package id.norriria.gerebeksuroapps.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.norriria.gerebeksuroapps.model.article.Datum;

import java.util.List;

/**
 * Gson model of the home screen: events, the latest article, the teaser and live videos and the
 * festival countdown.
 */
public class HomeModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * count_down is the festival start, "yyyy-MM-dd HH:mm:ss".
     */
    public class Data {

        @SerializedName("article")
        @Expose
        private Datum article;
        /**
         * Kept as a String; computing a countdown needs it parsed into a date before subtracting
         * the current time.
         */
        @SerializedName("count_down")
        @Expose
        private String countDown;
        @SerializedName("event")
        @Expose
        private List<Event> event;
        @SerializedName("youtube_live")
        @Expose
        private YoutubeLive youtubeLive;
        /**
         * Teaser and live stream share the YoutubeLive type but come from separate keys.
         */
        @SerializedName("youtube_teaser")
        @Expose
        private YoutubeLive youtubeTeaser;

        public Datum getArticle() {
            return article;
        }

        public String getCountDown() {
            return countDown;
        }

        public List<Event> getEvent() {
            return event;
        }

        public YoutubeLive getYoutubeLive() {
            return youtubeLive;
        }

        public YoutubeLive getYoutubeTeaser() {
            return youtubeTeaser;
        }

    }

}
