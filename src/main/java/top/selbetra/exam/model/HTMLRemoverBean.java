/*
 * Serializable holder for a feed item's title, description, publication date and link.
 */
package top.selbetra.exam.model;

import java.io.Serializable;

public class HTMLRemoverBean implements Serializable {

    public String title;
    public String description;
    public String pubdate;
    public String link;

}
