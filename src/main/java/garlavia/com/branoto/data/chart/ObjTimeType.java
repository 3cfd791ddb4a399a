package garlavia.com.branoto.data.chart;

/**
 * A time type offered by the chart selector: a fixed id and its display name.
 */
public class ObjTimeType {
    private int id;
    private String name;

    public ObjTimeType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
