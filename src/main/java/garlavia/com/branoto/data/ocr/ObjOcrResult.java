package garlavia.com.branoto.data.ocr;

/**
 * One contact found by the address segmenter: name, phone and address. Read from its JSON answer
 * with Gson.
 */
public class ObjOcrResult {
    private int index;
    private String name;
    private String phone;
    private String address;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
