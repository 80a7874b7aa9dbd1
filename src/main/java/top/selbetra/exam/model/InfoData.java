package top.selbetra.exam.model;

/**
 * One row read from the wordbook: type, name and description hold the idiom, its meaning and its
 * example, in that order.
 */
public class InfoData {

    private String type;
    private String name;
    private String des;

    /**
     * The argument order is idiom, meaning, example, whatever the parameter names say.
     */
    public InfoData(String type, String name, String des) {
        this.type = type;
        this.name = name;
        this.des = des;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }
}
