package app.music;

/**
 * Overrides h() with an empty body, so that callback does nothing.
 */
public class FullScreenAdAdapter extends c.f.b.b.a.c_2 {
    @Override
    public void h() {
    }
}
