/*
 * Serves a fixed list of fragment instances to a ViewPager, one page per entry.
 */
package app.beautify.edittext;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TextPagerAdapter extends FragmentPagerAdapter {
    /**
     * Public so the container can replace the list before attaching the adapter; getCount follows
     * whatever list is stored here.
     */
    public ArrayList<Fragment> pages;

    public TextPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.pages = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the stored instance rather than a new one; positions outside the list throw
        // IndexOutOfBoundsException.
        return pages.get(i);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
