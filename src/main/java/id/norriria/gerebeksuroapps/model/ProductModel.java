/*
 * Gson target for the merchandise response: status and message sit beside a data object whose
 * sponsored array becomes a list of Sponsored products, each with name, shop, category, price,
 * phone and photo. Everything is filled by deserialization only. Reguler gets all Sponsored
 * fields, because Gson also fills fields declared in a superclass.
 */
package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the merchandise response: a status and message around the product lists.
 */
public class ProductModel {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Inner, not static: Data, Sponsored and Reguler each need an enclosing instance if built in
     * code.
     */
    public class Data {

        /**
         * Null when the response has no sponsored key, so iterate only after a null check.
         */
        @SerializedName("sponsored")
        @Expose
        private List<Sponsored> sponsored;

        public List<Sponsored> getSponsored() {
            return sponsored;
        }

        /**
         * A promoted product. no_telfon starts with 0; harga is a number.
         */
        public class Sponsored {

            @SerializedName("foto")
            @Expose
            private String foto;
            /**
             * Double, so a price sent as 15000 is read back as 15000.0; showing it without the
             * decimal needs an explicit number format.
             */
            @SerializedName("harga")
            @Expose
            private Double harga;
            @SerializedName("id")
            @Expose
            private Long id;
            @SerializedName("nama")
            @Expose
            private String nama;
            @SerializedName("nama_toko")
            @Expose
            private String namaToko;
            /**
             * A String keeps the leading 0 that a numeric type would drop.
             */
            @SerializedName("no_telfon")
            @Expose
            private String noTelfon;
            @SerializedName("product_category")
            @Expose
            private String productCategory;

            public String getFoto() {
                return foto;
            }

            public Double getHarga() {
                return harga;
            }

            public Long getId() {
                return id;
            }

            public String getNama() {
                return nama;
            }

            public String getNamaToko() {
                return namaToko;
            }

            public String getNoTelfon() {
                return noTelfon;
            }

            public String getProductCategory() {
                return productCategory;
            }

        }

        /**
         * A regular product, with the same keys as Sponsored.
         */
        public class Reguler extends Sponsored {
        }

    }

}
