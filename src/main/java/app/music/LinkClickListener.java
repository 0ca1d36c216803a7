/*
 * Opens a slide's link, in whatever app handles ACTION_VIEW, when the slide page is tapped.
 */
package app.music;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class LinkClickListener implements View.OnClickListener {
    public final SliderPagerAdapter adapter;
    public final int position;

    public LinkClickListener(SliderPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).linkUrl));
        // The URL is read from the adapter's list at tap time; NEW_TASK is needed because the
        // adapter is given an application context rather than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
