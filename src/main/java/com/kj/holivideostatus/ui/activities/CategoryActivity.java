/*
 * Hosts the video screens in a DrawerLayout. A drawer list built from the video_drawer_items array
 * swaps the content frame between HomeFragment, AboutFragment and AboutApp. onSearch, called by a
 * fragment through SearchActivityCallback, pushes a SearchQueryListingFragment onto the back
 * stack. The Home screen is shown on a fresh start.
 */
package com.kj.holivideostatus.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.kj.cricmate.cricket.videos.R;
import com.kj.holivideostatus.ui.fragments.HomeFragment;
import com.kj.holivideostatus.ui.fragments.about.AboutApp;
import com.kj.holivideostatus.ui.fragments.about.AboutFragment;
import com.kj.holivideostatus.ui.fragments.search.SearchActivityCallback;
import com.kj.holivideostatus.ui.fragments.searchQuery.SearchQueryListingFragment;

/**
 * Video categories in a drawer layout; the drawer switches between Home, About and About app.
 */
public class CategoryActivity extends AppCompatActivity implements SearchActivityCallback
{
    /**
     * Kept as a field so the item click listener can close the drawer.
     */
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        drawerLayout = findViewById(R.id.drawer_layout);
        ListView drawerList = findViewById(R.id.drawer_list);
        drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.video_drawer_items)));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The drawer position indexes this array, so video_drawer_items must list Home,
                // About and About app in that order with no more than three entries. Fresh
                // instances are made on every click.
                Fragment[] screens = {HomeFragment.newInstance(null, "0"), new AboutFragment(), new AboutApp()};
                // Clears every search screen pushed by onSearch, so Back after a drawer switch
                // does not return to an old result list.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                show(screens[position]);
                drawerLayout.closeDrawers();
            }
        });
        // After recreation the fragment manager restores the current screen itself.
        if (savedInstanceState == null)
        {
            show(HomeFragment.newInstance(null, "0"));
        }
    }

    private void show(Fragment fragment)
    {
        // Uses replace without addToBackStack, so Back does not step through the drawer screens.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    @Override
    public void onSearch(String query)
    {
        // Added to the back stack so Back returns to the screen that started the search.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, SearchQueryListingFragment.newInstance(query))
                .addToBackStack(null)
                .commit();
    }
}
