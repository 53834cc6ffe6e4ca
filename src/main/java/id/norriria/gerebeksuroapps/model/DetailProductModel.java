/*
 * Plain holder for six values of one product entry, filled by the constructor and changed
 * afterwards only through the setters. It has no Gson annotations, so a Gson instance would use
 * the field names as JSON keys.
 */
package id.norriria.gerebeksuroapps.model;

public class DetailProductModel {

    /**
     * Package-private fields, so code in the same package can read and write them without the
     * accessors.
     */
    Long id;
    String nama;
    String namaToko;
    String photo;
    String noTelfon;
    /**
     * Stored as a Double here, whereas Paket stores its harga as a Long.
     */
    Double harga;

    public DetailProductModel(Long id, String nama, String namaToko, String photo, String noTelfon, Double harga) {
        this.id = id;
        this.nama = nama;
        this.namaToko = namaToko;
        this.photo = photo;
        this.noTelfon = noTelfon;
        this.harga = harga;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNamaToko() {
        return namaToko;
    }

    public void setNamaToko(String namaToko) {
        this.namaToko = namaToko;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Double getHarga() {
        return harga;
    }

    public void setHarga(Double harga) {
        this.harga = harga;
    }

    public String getNoTelfon() {
        return noTelfon;
    }

    public void setNoTelfon(String noTelfon) {
        this.noTelfon = noTelfon;
    }
}
