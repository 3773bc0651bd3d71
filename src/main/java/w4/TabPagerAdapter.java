package w4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The text screen's two pages, Font and Color. TextActivity passes its tab count before any tab
 * exists, so the pages stand whatever that count is.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public TabPagerAdapter(FragmentManager fm, int tabCount) {
        // Only the visible page is resumed; the other stays started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the Color page.
        return position == 0 ? new FontFragment() : new ColorFragment();
    }

    @Override
    public int getCount() {
        // Fixed at two pages, whatever tab count was passed.
        return 2;
    }
}
