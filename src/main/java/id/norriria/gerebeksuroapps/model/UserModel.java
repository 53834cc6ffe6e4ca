/*
 * Mutable holder for the signed-in member, filled through setters and read through getters. It has
 * no Gson annotations, so a reflection-based serializer such as Gson uses the Java field names as
 * keys.
 */
package id.norriria.gerebeksuroapps.model;

/**
 * Plain holder for the signed-in member, kept in the object cache under "user".
 */
public class UserModel {

    /**
     * Boxed Long, null until setId is called.
     */
    Long id;
    String nama;
    String email;
    /**
     * deviceId, googleId and token have setters but no getters, so outside this package they are
     * read back only by reflection.
     */
    String deviceId;
    String googleId;
    String token;
    String photo;
    String noHP;

    public UserModel() {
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNoHP() {
        return noHP;
    }

    public void setNoHP(String noHP) {
        this.noHP = noHP;
    }
}
