package garlavia.com.branoto.data;

/**
 * One HTTP request header, name and value.
 */
public class ObjHeader {
    private String key;
    private String value;

    public ObjHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
