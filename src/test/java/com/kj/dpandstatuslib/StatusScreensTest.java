/*
 * Robolectric tests for the status screens: the tabbed main activity with its language, Offline
 * and Favourite pages, the per-category quote list, the offline category list and the detail
 * screen. Each test builds an activity with setup(). It then uses page() to select a ViewPager
 * page and fetch that page's fragment, or row() to bind a RecyclerView row. Finally it clicks
 * views inside the row and checks the Intent that was started, read from the activity's or the
 * application's shadow. Favourite state is checked through new FavoriteStore instances on the
 * shared application, so the assertions read the store itself rather than any screen's cached
 * list.
 */
package com.kj.dpandstatuslib;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.database.FavoriteStore;
import com.kj.dpandstatuslib.fragments.FavouriteFragment;
import com.kj.dpandstatuslib.fragments.LanguageStatusFragment;
import com.kj.dpandstatuslib.fragments.OfflineStatusFragment;
import com.kj.dpandstatuslib.model.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The DP & Status screens as the app opens them.
@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {

    /**
     * Application context used to build intents, read the clipboard and open FavoriteStore, and
     * whose shadow records activities started by screens the test does not keep.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Selects the pager page and searches every fragment in the support FragmentManager, because
     * the pager also keeps neighbouring pages alive. Several language pages share
     * LanguageStatusFragment, so their "position" argument tells them apart. For indices above 8
     * (Offline at 9, Favourite at 10) only the type is matched and the arguments are not read.
     * Example: page(activity, 1, LanguageStatusFragment.class) returns the language fragment whose
     * position argument is 1; if nothing matches, an AssertionError names the index.
     */
    private static <T extends Fragment> T page(StatusMainActivity activity, int index, Class<T> type) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(index);
        // Idling lets the pager commit the fragment transaction for the new page before the
        // fragment list is read.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && (index > 8 || f.getArguments().getInt("position") == index)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + index);
    }

    /**
     * Returns the bound row view for a position, such as row 4 of a five-item list.
     */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the row is scrolled into view and the looper idled first; otherwise reading itemView on
        // a far row would throw NullPointerException.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tabsListLanguagesThenOfflineThenFavourites() {
        // setup() runs the activity through create, start, resume and visible, so the tabs and the
        // pager exist when they are read.
        StatusMainActivity activity = Robolectric.buildActivity(StatusMainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // Tabs 0 to 8 come before Offline at 9 and Favourite at 10, which matches page()'s rule
        // for indices above 8.
        assertEquals(11, tabs.getTabCount());
        assertEquals("English", tabs.getTabAt(0).getText());
        assertEquals("Offline", tabs.getTabAt(9).getText());
        assertEquals("Favourite", tabs.getTabAt(10).getText());

        // Page 1 is the Hindi page; its list holds two categories.
        RecyclerView hindi = (RecyclerView) page(activity, 1, LanguageStatusFragment.class).getView().findViewById(R.id.recyclerviewTab);
        assertEquals(2, hindi.getAdapter().getItemCount());
        // Clicking the second row (position 1) opens that category with catid 2, so catid is the
        // position plus one. table_name picks the Hindi table, and the title is the category's
        // Hindi label.
        row(hindi, 1).findViewById(R.id.container).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MySingleOfflineStatus.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("catid", 0));
        assertEquals("hindi_status", open.getStringExtra("table_name"));
        assertEquals("गेंदबाज़ी", open.getStringExtra("title"));
    }

    @Test
    public void categoryShowsQuoteCardsWithCopyAndHeart() {
        // The intent carries the same three extras the language list sends.
        Intent intent = new Intent(app, MySingleOfflineStatus.class).putExtra("catid", 1)
                .putExtra("table_name", "english_status").putExtra("title", "Batting");
        MySingleOfflineStatus activity = Robolectric.buildActivity(MySingleOfflineStatus.class, intent).setup().get();
        assertEquals("Batting", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Five items: row 0 carries the ad container, and rows 1 and 4 are quote cards.
        assertEquals(5, list.getAdapter().getItemCount());
        View card = row(list, 1);
        assertEquals("Keep calm and hit a six.", ((TextView) card.findViewById(R.id.textView)).getText().toString());
        assertEquals("Play straight, stay long.", ((TextView) row(list, 4).findViewById(R.id.textView)).getText().toString());
        FrameLayout ads = (FrameLayout) row(list, 0).findViewById(R.id.mainContainer);
        ((AdView) ads.getChildAt(1)).loadAd(new AdRequest.Builder().build());
        ShadowLooper.idleMainLooper();
        assertEquals(3, ads.getChildCount());

        // Copy puts the card's own text on the clipboard and shows a toast.
        card.findViewById(R.id.list_item_quote_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Keep calm and hit a six.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied in clipboard", ShadowToast.getTextOfLatestToast());

        // Like toggles the favourite: the first click adds it (count 1 for key "1004") and the
        // second removes it (count 0). Each check opens a fresh FavoriteStore, so it reads stored
        // data.
        card.findViewById(R.id.list_item_quote_like).performClick();
        assertEquals("Added to favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new FavoriteStore(app).getFavoriteCount("1004"));
        card.findViewById(R.id.list_item_quote_like).performClick();
        assertEquals("Removed from favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new FavoriteStore(app).getFavoriteCount("1004"));

        // With activity checking on, startActivity throws when no installed activity resolves the
        // intent, which drives the share button into its not-installed toast.
        shadowOf(app).checkActivities(true);
        card.findViewById(R.id.list_item_quote_whatsapp).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTabOpensItsCategories() {
        StatusMainActivity activity = Robolectric.buildActivity(StatusMainActivity.class).setup().get();
        // The Offline page is a list fragment whose first two items are Suvichar and Attitude.
        ListView list = page(activity, 9, OfflineStatusFragment.class).getListView();
        assertEquals(Arrays.asList("Suvichar", "Attitude"), Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1)));
        // Clicking position 1 opens catid 2 titled "Attitude", the same position-plus-one mapping
        // as the language list.
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleCategoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("catid", 0));
        assertEquals("Attitude", open.getStringExtra("title"));
    }

    /**
     * Builds a category screen for catid with a placeholder title and returns only its
     * RecyclerView, so activities it starts must be read from the application's shadow.
     */
    private RecyclerView category(int catid) {
        Intent intent = new Intent(app, SingleCategoryActivity.class).putExtra("catid", catid).putExtra("title", "T");
        return (RecyclerView) Robolectric.buildActivity(SingleCategoryActivity.class, intent).setup().get().findViewById(R.id.recycler_view);
    }

    @Test
    public void suvicharAndAttitudeCategoriesOpenStatusDetail() {
        // Category 1's item count and first text must equal the suvichar string array, so that
        // category is filled from this resource.
        String[] suvichar = app.getResources().getStringArray(R.array.suvichar);
        RecyclerView list = category(1);
        assertEquals(suvichar.length, list.getAdapter().getItemCount());
        assertEquals(suvichar[0], ((TextView) row(list, 0).findViewById(R.id.textView)).getText().toString());

        list = category(2);
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, 1).findViewById(R.id.container).performClick();
        // The category activity was not kept, so the next started intent comes from the
        // application's shadow.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(StatusDetail.class.getName(), open.getComponent().getClassName());
        // The id extra is the clicked row's position, 1.
        assertEquals(1, open.getIntExtra("id", -1));

        // Replaying the same intent shows it carries everything the detail screen needs. The
        // detail title is "Single Attitude Status", not the "T" given to the category.
        StatusDetail detail = Robolectric.buildActivity(StatusDetail.class, open).setup().get();
        assertEquals("Single Attitude Status", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("My bat does the talking.", ((TextView) detail.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void favouritesTabShowsEmptyStateThenRefreshesWhenShownAgain() {
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<StatusMainActivity> controller = Robolectric.buildActivity(StatusMainActivity.class).setup();
        FavouriteFragment favourites = page(controller.get(), 10, FavouriteFragment.class);
        View view = favourites.getView();
        // With an empty favourites store the no-data layout is visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.noDataLayout).getVisibility());

        // The favourite is written straight to the store. Only pause() followed by resume() makes
        // the page reload, after which the same view hides the empty layout and lists one row.
        new FavoriteStore(app).addFavorite("My bat does the talking.", "1", "10004");
        controller.pause().resume();
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, view.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("My bat does the talking.", ((TextView) row(list, 0).findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void statusDetailShowsTheChosenPost() {
        ArrayList<Status> posts = new ArrayList<>(Arrays.asList(new Status("first", 1), new Status("second", 2)));
        // id 0 selects the first element of the posts list, and the title extra is shown as the
        // screen title.
        Intent intent = new Intent(app, StatusDetail.class).putExtra("id", 0).putExtra("posts", posts).putExtra("title", "Suvichar");
        StatusDetail detail = Robolectric.buildActivity(StatusDetail.class, intent).setup().get();
        assertEquals("Suvichar", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("first", ((TextView) detail.findViewById(R.id.textView)).getText().toString());
    }
}
