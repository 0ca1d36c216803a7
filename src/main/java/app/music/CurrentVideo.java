/*
 * Keeps in one static field the id of the video being opened, shared by the adapter's click and ad
 * callbacks.
 */
package app.music;

public class CurrentVideo {
    public static String currentVideoId = "_oEA18Y8gM0";
}
