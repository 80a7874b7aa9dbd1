package top.selbetra.exam.model;

/**
 * One card of a list: a book with its cover, or an idiom category, which has only a name.
 */
public class Album {

    private String name;
    /**
     * This stays 0 when the name-only constructor is used.
     */
    private int thumbnail;

    /**
     * numOfSongs is not shown anywhere; every book passes 1.
     */
    public Album(String name, int numOfSongs, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    /**
     * Used for idiom categories, which have no cover.
     */
    public Album(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
