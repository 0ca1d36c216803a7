/*
 * Holds one video from the server list: its name, link and three point amounts, all kept as
 * strings.
 */
package app.music;

public class VideoItem {
    public String name;
    public String link;
    public String earn;
    public String earnComment;
    public String earnLike;

    /**
     * earnLike comes before earnComment in the parameters, the reverse of the field order, so
     * arguments must be passed in this order.
     */
    public VideoItem(String name, String link, String earn, String earnLike, String earnComment) {
        this.name = name;
        this.link = link;
        this.earn = earn;
        this.earnLike = earnLike;
        this.earnComment = earnComment;
    }
}
