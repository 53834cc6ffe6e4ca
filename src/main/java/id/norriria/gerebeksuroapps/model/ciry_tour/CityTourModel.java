/*
 * Gson target for the city tour list: a status string beside a data array that becomes a list of
 * Datum tours, filled only by deserialization.
 */
package id.norriria.gerebeksuroapps.model.ciry_tour;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the city tour list.
 */
public class CityTourModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Datum> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

}
