/*
 * Holds one slide's image URL and the link opened when the slide is tapped.
 */
package app.music;

public class SliderItem {
    public String imageUrl;
    public String linkUrl;

}
