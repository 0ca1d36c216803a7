/*
 * Closes the adapter's wait dialog and then shows its interstitial; it runs after the delay posted
 * by ItemClickListener.
 */
package app.music;

public class ShowAdRunnable implements Runnable {
    public final ItemClickListener clickListener;

    public ShowAdRunnable(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public void run() {
        this.clickListener.adapter.waitDialog.dismiss();
        this.clickListener.adapter.interstitialAd.show();
    }
}
