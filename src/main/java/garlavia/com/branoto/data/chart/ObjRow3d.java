package garlavia.com.branoto.data.chart;

/**
 * One row of a three-column chart result: header (the x-axis label), key (the stack segment)
 * and value.
 */
public class ObjRow3d {
    private String header;
    private String key;
    private String value;

    public ObjRow3d(String header, String key, String value) {
        this.header = header;
        this.key = key;
        this.value = value;
    }

    public String getHeader() {
        return header;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
