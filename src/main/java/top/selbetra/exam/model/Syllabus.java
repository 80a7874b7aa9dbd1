package top.selbetra.exam.model;

import java.io.Serializable;

/**
 * A WordPress page as the REST API returns it; only its content is read.
 */
public class Syllabus implements Serializable {

    /**
     * Gson fills this from the page's "content" object; other fields of the page are dropped.
     */
    private Content content;

    public Content getContent() {
        return content;
    }
}
