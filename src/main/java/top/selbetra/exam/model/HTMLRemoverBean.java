package top.selbetra.exam.model;

/**
 * Plain holder for one feed entry's title, description, date and link.
 */
public class HTMLRemoverBean {

    public String title;
    public String description;
    public String pubdate;
    public String link;

}
