/*
 * Order summary set once through the constructor, which takes primitive qty and totalHarga and
 * boxes them, so those getters never return null for an object built here.
 */
package id.norriria.gerebeksuroapps.model;

/**
 * Plain holder for the order being paid, passed between screens as JSON.
 */
public class PaymentModel {

    /**
     * Package-private with no setters, so only same-package code can change them after
     * construction.
     */
    String namaPaket;
    String tanggalNonton;
    Integer qty;
    Double totalHarga;

    public PaymentModel(String namaPaket, String tanggalNonton, int qty, double totalHarga) {
        this.namaPaket = namaPaket;
        this.tanggalNonton = tanggalNonton;
        this.qty = qty;
        this.totalHarga = totalHarga;
    }

    public String getNamaPaket() {
        return namaPaket;
    }

    public String getTanggalNonton() {
        return tanggalNonton;
    }

    public Integer getQty() {
        return qty;
    }

    public Double getTotalHarga() {
        return totalHarga;
    }
}
