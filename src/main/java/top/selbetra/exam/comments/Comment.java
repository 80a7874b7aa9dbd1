/*
 * Plain mutable holder for one comment's author, text, ids and line count.
 */
package top.selbetra.exam.comments;

public class Comment {
    public String profileUrl;
    public String username;
    public String text;
    public int id;
    public int parentId;
    public int linesCount;
}
