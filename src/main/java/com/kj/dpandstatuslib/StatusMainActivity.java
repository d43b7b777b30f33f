/*
 * Builds the main status screen as a ViewPager with a TabLayout. Each position below the number of
 * language tables gets a LanguageStatusFragment bound to that table, the next position gets the
 * OfflineStatusFragment and the last gets the FavouriteFragment. The tab labels come from
 * TAB_TITLES through getPageTitle, and setupWithViewPager links the tabs to the pages.
 */
package com.kj.dpandstatuslib;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.fragments.FavouriteFragment;
import com.kj.dpandstatuslib.fragments.LanguageStatusFragment;
import com.kj.dpandstatuslib.fragments.OfflineStatusFragment;

// Tabs: the nine language status lists, then the offline categories, then the favourites.
public class StatusMainActivity extends AppCompatActivity {
    /**
     * Indexed by tab position, and also read by StatusDataTest, which checks every table listed
     * here.
     */
    static final String[] TABLE_NAMES = {"english_status", "hindi_status", "gujarati_status", "bangla_status", "kannad_status", "marathi_status", "punjabi_status", "tamil_status", "telugu_status"};
    /**
     * Must stay aligned with TABLE_NAMES: the first nine labels match the tables by index, and the
     * two extra entries name the Offline and Favourite pages. Its length, 11, is the page count.
     */
    static final String[] TAB_TITLES = {"English", "Hindi", "Gujarati", "Bangla", "Kannada", "Marathi", "Punjabi", "Tamil", "Telugu", "Offline", "Favourite"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_main);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // With 9 tables, position 9 is Offline and position 10, the only higher one since
                // getCount is 11, is Favourite; positions 0 to 8 index TABLE_NAMES.
                if (position == TABLE_NAMES.length) {
                    return new OfflineStatusFragment();
                } else if (position > TABLE_NAMES.length) {
                    return new FavouriteFragment();
                }
                Fragment fragment = new LanguageStatusFragment();
                Bundle args = new Bundle();
                // For example, position 1 gives a fragment with table_name "hindi_status" and
                // position 1.
                args.putString("table_name", TABLE_NAMES[position]);
                args.putInt("position", position);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
