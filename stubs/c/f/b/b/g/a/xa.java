// Stand-in for the AdMob mediation adapter creator (obfuscated c.f.b.b.g.a.xa).
package c.f.b.b.g.a;

public class xa {
}
