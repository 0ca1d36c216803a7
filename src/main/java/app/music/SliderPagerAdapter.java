package app.music;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;

/**
 * Pager adapter over the slider items. It keeps the context and an inflater for building pages.
 */
public class SliderPagerAdapter extends b.y.a.a_2 {
    public LayoutInflater inflater;
    public Context context;
    public ArrayList<SliderItem> items;

    public SliderPagerAdapter(ArrayList<SliderItem> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * One page per slider item, so an empty list shows no pages.
     */
    @Override
    public int a() {
        return items.size();
    }

}
