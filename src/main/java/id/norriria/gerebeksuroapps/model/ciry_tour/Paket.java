/*
 * Gson model holding one entry's harga, id, nama, jumlah_hari and jumlah_orang values, read and
 * written through plain getters and setters.
 */
package id.norriria.gerebeksuroapps.model.ciry_tour;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Paket {

    @Expose
    private Long harga;
    @Expose
    private Long id;
    @SerializedName("jumlah_hari")
    private Long jumlahHari;
    @SerializedName("jumlah_orang")
    private Long jumlahOrang;
    @Expose
    private String nama;

    public Long getHarga() {
        return harga;
    }

    public void setHarga(Long harga) {
        this.harga = harga;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getJumlahHari() {
        return jumlahHari;
    }

    public void setJumlahHari(Long jumlahHari) {
        this.jumlahHari = jumlahHari;
    }

    public Long getJumlahOrang() {
        return jumlahOrang;
    }

    public void setJumlahOrang(Long jumlahOrang) {
        this.jumlahOrang = jumlahOrang;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

}
