package garlavia.com.branoto.data.carrier;

/**
 * One member of a shared store: display name and nick.
 */
public class ObjLstMember {
    private int index;
    private String name;
    private String nick;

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

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
