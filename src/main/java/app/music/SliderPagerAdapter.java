/*
 * Feeds a ViewPager with pages built from a list of SliderItem. Each page inflates slide_item,
 * loads its image with Glide, and opens its link through LinkClickListener when tapped.
 */
package app.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.beldevex.watchandearndiamonds.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SliderPagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public Context context;
    public ArrayList<SliderItem> items;

    public SliderPagerAdapter(ArrayList<SliderItem> items, Context context) {
        // The list is stored by reference, not copied, and getCount reads its size on each call.
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * A page shows the slide's image, and a tap opens its link.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = inflater.inflate(R.layout.slide_item, container, false);
        ImageView image = page.findViewById(R.id.slide_image);
        Glide.with(context).load(items.get(position).imageUrl).into(image);
        page.setOnClickListener(new LinkClickListener(this, position));
        // The page is added to the container and returned as the page's key, which is why
        // isViewFromObject compares by identity and destroyItem casts the key back to a View.
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
