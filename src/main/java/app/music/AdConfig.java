package app.music;

/**
 * The ad networks' ids and the promo banner. adNetwork picks the ad branches: "admob", "facebook"
 * or any other value (Unity and StartApp).
 */
public class AdConfig {
    public static String adNetwork = "admob";
    public static String unityGameId = "1234567";
    public static String startAppId = "123456789";
    public static String nativeAdId = "ca-app-pub-0000000000000000/0000000001";
    public static String nativeBannerId = "ca-app-pub-0000000000000000/0000000002";
    public static String interstitialId = "ca-app-pub-0000000000000000/0000000003";
    public static String adUnitId = "ca-app-pub-0000000000000000/0000000004";
    public static String bannerUnitId = "ca-app-pub-0000000000000000/0000000005";
    public static String bannerImageUrl = "https://content.example/servers/banner.png";
    public static String bannerUrl = "https://content.example/";
}
