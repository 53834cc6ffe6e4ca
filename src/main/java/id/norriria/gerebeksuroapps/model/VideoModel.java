/*
 * Gson target for the video list: status and message beside a data array and a separate
 * youtube_live object. Both are parsed into YoutubeLive, so one type describes list items and the
 * live stream alike. Nothing here has setters.
 */
package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.norriria.gerebeksuroapps.model.home.YoutubeLive;

import java.util.List;

/**
 * Gson model of the video list: the videos, plus the live stream shown above them.
 */
public class VideoModel {

    @SerializedName("data")
    @Expose
    private List<YoutubeLive> data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the response has no youtube_live key.
     */
    @SerializedName("youtube_live")
    @Expose
    private YoutubeLive youtubeLive;

    public List<YoutubeLive> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public YoutubeLive getYoutubeLive() {
        return youtubeLive;
    }

}
