/*
 * Lists video search results in a RecyclerView with an ad row before every four videos, and
 * filters them by text. getItemViewType marks every position divisible by five as an ad (type 5)
 * and the rest as videos (type 1). onCreateViewHolder builds a SearchItemView of that type, and
 * onBindViewHolder turns a row position back into an index into filteredVideos. The filter matches
 * titles and descriptions against the full videos list and swaps in the shown list when it
 * publishes. Ad rows try an AdMob banner first and fall back to a Facebook native ad when it fails
 * to load.
 */
package com.kj.holivideostatus.ui.fragments.search;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.AdView;
import com.kj.cricmate.cricket.videos.R;
import com.kj.holivideostatus.data.remote.model.search.VideoItem;
import com.kj.holivideostatus.utils.DateUtils;
import com.kj.holivideostatus.utils.MyApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    Context context;
    ItemClickListener listener;
    /**
     * Full source list. It is the caller's list object, so items the owner adds to it appear here
     * without a copy.
     */
    ArrayList<VideoItem> videos;
    MyApplication app;
    /**
     * List the rows are drawn from. It starts as the same object as videos, and publishResults is
     * the only place it is replaced. After a non-empty filter it is a separate list, so later
     * additions to videos stay hidden until the adapter filters again.
     */
    ArrayList<VideoItem> filteredVideos;

    public SearchResultAdapter(Context context, ArrayList<VideoItem> videos, ItemClickListener listener, MyApplication app) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
        this.app = app;
        this.filteredVideos = videos;
    }

    @Override
    public int getItemCount() {
        // Ad rows add to this count: one comes before every four videos, so 10 videos take 13
        // rows with ads at positions 0, 5 and 10.
        return filteredVideos.size() + (filteredVideos.size() + 3) / 4;
    }


    /**
     * The view type picks the layout: 1 builds a video row, and any other value builds an ad row.
     * RecyclerView attaches the returned view itself.
     */
    public ViewHolderWrapper<SearchItemView> createHolder(ViewGroup viewGroup, int i) {
        return new ViewHolderWrapper<>(
                new SearchItemView(this, context, i)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Every holder comes from createHolder, so its itemView is a SearchItemView.
        SearchItemView searchItemView = (SearchItemView) viewHolder.itemView;
        if (viewHolder.getItemViewType() == 1) {
            // bind() uses the divider, thumbnail and title views, which exist only in type-1 views
            // and are null in ad views. Video rows skip the ad rows before them, so row 1 shows the
            // first video.
            searchItemView.bind(viewHolder, position - position / 5 - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // every fifth row is an ad
        if (position % 5 == 0) {
            // SearchItemView treats every type other than 1 as an ad.
            return 5;
        } else {
            return 1;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter, so two callers never share filter state.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // The constraint must not be null; it is turned into a String before matching.
                String searchValue = charSequence.toString();

                // An empty query brings back the full source list as the same object, not a copy.
                // The shown list changes only in publishResults, on the main thread.
                ArrayList<VideoItem> matches;
                if (searchValue.isEmpty()) {
                    matches = videos;
                } else {
                    ArrayList<VideoItem> filterList = new ArrayList<>();

                    for (VideoItem video : videos) {
                        // Case-insensitive substring match on the title or the description, so
                        // "goal" matches a title "Best Goals". Both fields must be non-null, or
                        // toLowerCase throws.
                        if (video.getSnippet().getTitle().toLowerCase().contains(searchValue.toLowerCase()) ||
                                video.getSnippet().getDescription().toLowerCase().contains(searchValue.toLowerCase())) {
                            filterList.add(video);
                        }
                    }

                    matches = filterList;
                }

                FilterResults results = new FilterResults();
                results.values = matches;

                return results;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // performFiltering puts an ArrayList<VideoItem> into values in both branches, so
                // this cast holds.
                filteredVideos = (ArrayList<VideoItem>) results.values;
                 // All rows are refreshed because the row count and the ad positions both depend
                 // on the list size.
                 notifyDataSetChanged();
            }
        };
    }


    /**
     * One row of the list. In video mode it holds the inflated item views that bind fills. In ad
     * mode it inflates the ad layout and hosts an AdMob banner or a Facebook native ad. As an
     * inner class it reads the adapter's filteredVideos and listener directly.
     */
    private class SearchItemView extends FrameLayout {
        CardView nativeAdCard;
        CardView mainCard;
        ImageView thumbnail, playIcon;
        TextView title, duration;
        protected LinearLayout nativeAdContainer;
        private View divider;
        private com.facebook.ads.NativeAd nativeAd;

        public SearchItemView(SearchResultAdapter searchResultAdapter, Context context, int viewType) {
            super(context);
            // Type 1 inflates the video layout and keeps references to its views; the ad branch
            // never sets them.
            if (viewType == 1) {
                inflate(context, R.layout.item_search_new, this);
                thumbnail = (ImageView) findViewById(R.id.imgThumbnail);
                divider = findViewById(R.id.devider);
                playIcon = (ImageView) findViewById(R.id.playIcon);
                title = (TextView) findViewById(R.id.txtTitle);
                duration = (TextView) findViewById(R.id.txtDuration);
                mainCard = (CardView) findViewById(R.id.mainCard);
            } else {
                nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, context.getResources().getString(R.string.facebook_banner_ad_id), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                final AdView mAdView = new AdView(context);
                mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                mAdView.setAdUnitId(context.getResources().getString(R.string.admob_banner_id));
                // The ad layout must be inflated before mainContainer is looked up, because
                // mainContainer comes from this layout.
                inflate(context, R.layout.list_item_ads, this);
                mAdView.loadAd(adRequest);
                // mainContainer is made visible only when the banner loads. If the banner fails,
                // the Facebook native ad is requested in its place.
                mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // fall back to a Facebook native ad
                        loadNativeAd();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        FrameLayout mainContainer = (FrameLayout) findViewById(R.id.mainContainer);
                        mainContainer.setVisibility(VISIBLE);
                    }
                });

                ((FrameLayout) findViewById(R.id.mainContainer)).addView(mAdView);


            }

        }

        /**
         * Requests one Facebook native ad into the nativeAd field. Its listener fills an ad card
         * when the ad loads, or hides mainContainer when it fails.
         */
        private void loadNativeAd() {
            nativeAd = new com.facebook.ads.NativeAd(context, context.getString(R.string.facebook_native_ad_id));
            nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    FrameLayout mainContainer = (FrameLayout) findViewById(R.id.mainContainer);
                    mainContainer.setVisibility(VISIBLE);
                    if (nativeAd != null) {
                        nativeAd.t();
                    }
                    nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Add the Native Ad View to your ad container
                    nativeAdCard = (CardView) inflater.inflate(R.layout.facebook_native_home_ad, nativeAdContainer, false);


                    // The card is inflated with attachToRoot set to false and then added here, so
                    // each successful load adds exactly one card.
                    nativeAdContainer.addView(nativeAdCard);

                    // Create native UI using the ad metadata.
                    ImageView nativeAdIcon = (ImageView) nativeAdCard.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = (TextView) nativeAdCard.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = (MediaView) nativeAdCard.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = (TextView) nativeAdCard.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = (TextView) nativeAdCard.findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = (Button) nativeAdCard.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdTitle.setText(nativeAd.f());
                    nativeAdSocialContext.setText(nativeAd.i());
                    nativeAdBody.setText(nativeAd.g());
                    nativeAdCallToAction.setText(nativeAd.h());

                    // Download and display the ad icon.
                    com.facebook.ads.NativeAd.downloadAndDisplayImage(nativeAd.d(), nativeAdIcon);

                    nativeAdMedia.setNativeAd(nativeAd);

                    // Add the AdChoices icon
                    LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                    com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(context, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);
                    // Register the title, CTA button and container to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    clickableViews.add(nativeAdContainer);
                    nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                    FrameLayout mainContainer = (FrameLayout) findViewById(R.id.mainContainer);
                    // On failure the ad area is hidden, so no empty ad frame is shown.
                    mainContainer.setVisibility(GONE);

                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            });

            nativeAd.b();
        }


        /**
         * position is an index into filteredVideos that onBindViewHolder has already shifted past
         * the ad rows.
         */
        public void bind(RecyclerView.ViewHolder holder, final int position) {

            // Colours alternate by video index rather than row position, so ads don't break the
            // pattern: video 0 gets yellow and video 1 gets purple.
            if (position % 2 == 0) {
                divider.setBackgroundColor(context.getResources().getColor(R.color.colorYellow));
            } else {
                divider.setBackgroundColor(context.getResources().getColor(R.color.colorPurple));
            }

            // Any failure loading the thumbnail, such as a missing medium thumbnail, is swallowed
            // so the row still shows its title and date; the image of a recycled row is cleared.
            try {
                Glide.with(context).load(filteredVideos.get(position).getSnippet().getThumbnails().getMedium().getUrl()).centerCrop().crossFade().into(thumbnail);
            } catch (Exception e) {
                Glide.clear(thumbnail);

            }

            Calendar calendar = Calendar.getInstance();
            // The publish date is converted to milliseconds for DateUtils.formatTime; a null date
            // would throw here.
            calendar.setTime(filteredVideos.get(position).getSnippet().getPublishedAt());

            title.setText(filteredVideos.get(position).getSnippet().getTitle());
            duration.setText("Upadated : " + DateUtils.formatTime(calendar.getTimeInMillis()) + " By Example Studio.");


            // The click opens the video this row was bound to, even if the list has changed since.
            final VideoItem video = filteredVideos.get(position);
            // The listener is set on every bind, replacing the one a recycled row had before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's mainCard is passed along with the video.
                    listener.onItemClick(mainCard, video);
                }
            });
        }


    }

}
