package top.selbetra.exam.model;

import java.io.Serializable;

/**
 * The "content" object of a WordPress page; rendered holds the page's HTML.
 */
public class Content implements Serializable {

    /**
     * HTML for Html.fromHtml. Gson leaves it null when the JSON lacks it.
     */
    private String rendered;

    public String getRendered() {
        return rendered;
    }
}
