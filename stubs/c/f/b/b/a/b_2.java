// Stand-in for the AdMob ad format enum (obfuscated c.f.b.b.a.b_2).
package c.f.b.b.a;

public enum b_2 {
    INTERSTITIAL,
    REWARDED
}
