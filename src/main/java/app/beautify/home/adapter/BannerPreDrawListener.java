/*
 * Pre-draw listener that unregisters itself on its first call and returns false, which cancels
 * that one drawing pass.
 */
package app.beautify.home.adapter;

public final class BannerPreDrawListener implements android.view.ViewTreeObserver.OnPreDrawListener {
    public final com.lorvenor.ui.widget.banner.Banner banner;

    public BannerPreDrawListener(com.lorvenor.ui.widget.banner.Banner banner) {
        this.banner = banner;
    }

    @Override
    public boolean onPreDraw() {
        banner.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
