/*
 * Handles the slider request. It shows the activity's progress dialog while the request runs and
 * turns the JSON reply into SliderItem entries on activity.items. It then attaches a
 * SliderPagerAdapter to the activity's ViewPager and starts a Timer that advances the pager every
 * three seconds. The timer thread only posts to a Handler, so the page changes run on the
 * Handler's looper thread.
 */
package app.music;

import android.os.Handler;

import com.beldevex.watchandearndiamonds.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SliderResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    public final MainActivity activity;

    public SliderResponseHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The progress dialog is shown when the request starts and dismissed once the response
     * arrives or the request fails.
     */
    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        activity.progressDialog.dismiss();

        // Entries are read under the string keys "1" up to one less than the key count, so a reply
        // with four keys yields items "1", "2" and "3". An entry whose lookup throws, including
        // one without an "id", is skipped on its own.
        for (int i = 1; i < response.length(); i++) {
            try {
                response.getJSONObject(String.valueOf(i)).getString("id");
                String imageUrl = response.getJSONObject(String.valueOf(i)).getString("slider_image");
                String linkUrl = response.getJSONObject(String.valueOf(i)).getString("slider_link");
                SliderItem sliderItem = new SliderItem();
                sliderItem.imageUrl = imageUrl;
                sliderItem.linkUrl = linkUrl;

                activity.items.add(sliderItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SliderPagerAdapter adapterView = new SliderPagerAdapter(activity.items, activity.getApplicationContext());
        activity.viewPager.setAdapter(adapterView);

        // Adding Slider Auto Scroll
        final Handler handler = new Handler();
        final Runnable pageRunnable = new Runnable() {
            public void run() {
                // pageIndex wraps to 0 after the last page: with 3 items the pager shows pages 0,
                // 1, 2, 0 and so on, the first at 500 ms.
                if (activity.pageIndex == activity.items.size()) {
                    activity.pageIndex = 0;
                }
                activity.viewPager.setCurrentItem(activity.pageIndex++, true);
            }
        };

        activity.timer = new Timer();
        activity.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(pageRunnable);
            }
        },500,3000);

    }

    /**
     * Runs after every request, whether it succeeded or failed.
     */
    @Override
    public void onFinish() {
        activity.progressDialog.dismiss();
    }

}
