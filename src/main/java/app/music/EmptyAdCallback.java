package app.music;

/**
 * Ignores load errors entirely.
 */
public class EmptyAdCallback extends c.f.b.b.a.c_2 {
    @Override
    public void d(int errorCode) {

    }
}
