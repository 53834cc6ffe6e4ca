package id.norriria.gerebeksuroapps.model;

/**
 * Plain holder for one T-shirt design: its drawable, its type code and its name.
 */
public class KaosModel {

    int res;
    String type;
    String name;

    public KaosModel(int res, String type, String name) {
        this.res = res;
        this.type = type;
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
