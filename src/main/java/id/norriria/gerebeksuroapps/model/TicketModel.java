/*
 * Gson target for ticket packages: status and message surround a data array of Datum packages.
 * Each package carries its price, pictures, included items and a list of DataSchedule show dates;
 * each date has its remaining ticket count and four performance lists, one per session. Values
 * come only from deserialization, and a caller walks getData, then getDataSchedule, then a session
 * list to reach one performance.
 */
package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the ticket packages: a status and message around the package list.
 */
public class TicketModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Datum> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One ticket package with its items, pictures and show dates.
     */
    public class Datum {

        @SerializedName("data_image")
        @Expose
        private List<String> dataImage;
        @SerializedName("data_item")
        @Expose
        private List<String> dataItem;
        /**
         * Each package holds its own schedule list; show dates are not shared between packages.
         */
        @SerializedName("data_schedule")
        @Expose
        private List<DataSchedule> dataSchedule;
        /**
         * Boxed Long prices and ids: a missing key leaves null, and unboxing it throws
         * NullPointerException.
         */
        @SerializedName("harga")
        @Expose
        private Long harga;
        @SerializedName("id")
        @Expose
        private Long id;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("nama")
        @Expose
        private String nama;

        public List<String> getDataImage() {
            return dataImage;
        }

        public List<String> getDataItem() {
            return dataItem;
        }

        public List<DataSchedule> getDataSchedule() {
            return dataSchedule;
        }

        public Long getHarga() {
            return harga;
        }

        public Long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getNama() {
            return nama;
        }

        /**
         * One show date, yyyy-MM-dd, with the tickets left and the performers of its four
         * sessions (morning, midday, afternoon, evening).
         */
        public class DataSchedule {

            /**
             * Tickets left for this date, boxed so a missing count reads as null rather than 0.
             */
            @SerializedName("count_ticket")
            @Expose
            private Long countTicket;
            /**
             * Each session uses its own subclass of Performance, so the four lists keep distinct
             * element types; all four hold only the nama and waktu inherited from Performance,
             * which Gson fills because it reads superclass fields too.
             */
            @SerializedName("malem")
            @Expose
            private List<Malem> malem;
            @SerializedName("pagi")
            @Expose
            private List<Pagi> pagi;
            @SerializedName("siang")
            @Expose
            private List<Siang> siang;
            @SerializedName("sore")
            @Expose
            private List<Sore> sore;
            /**
             * The show date is a String; ordering or comparing dates needs parsing first.
             */
            @SerializedName("tanggal")
            @Expose
            private String tanggal;

            public Long getCountTicket() {
                return countTicket;
            }

            public List<Malem> getMalem() {
                return malem;
            }

            public List<Pagi> getPagi() {
                return pagi;
            }

            public List<Siang> getSiang() {
                return siang;
            }

            public List<Sore> getSore() {
                return sore;
            }

            public String getTanggal() {
                return tanggal;
            }

            /**
             * One performance of a session: who performs and when. The four sessions share it.
             */
            public class Performance {

                @SerializedName("nama")
                @Expose
                private String nama;
                /**
                 * waktu is a String, so times stay as sent and are not parsed here.
                 */
                @SerializedName("waktu")
                @Expose
                private String waktu;

                public String getNama() {
                    return nama;
                }

                public String getWaktu() {
                    return waktu;
                }

            }

            /**
             * Empty body: the subclass adds no field, so its JSON shape is exactly that of
             * Performance.
             */
            public class Pagi extends Performance {
            }

            public class Siang extends Performance {
            }

            public class Sore extends Performance {
            }

            public class Malem extends Performance {
            }

        }

    }

}
