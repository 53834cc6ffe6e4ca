package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one order looked up by id. The payload has the same shape as a HistoryModel item,
 * so it can be handed to HistoryDetail as is.
 */
public class HistoryDetailModel {

    @SerializedName("data")
    @Expose
    private HistoryModel.Datum data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public HistoryModel.Datum getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

}
