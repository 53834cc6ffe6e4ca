package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one event looked up by id. The payload has the same shape as an EventModel item,
 * so it can be handed to DetailEvent as is.
 */
public class EventDetailModel {

    @SerializedName("data")
    @Expose
    private EventModel.Datum data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public EventModel.Datum getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

}
