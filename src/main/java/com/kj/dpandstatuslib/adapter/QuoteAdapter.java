/*
 * Shows quotes as colored cards in a RecyclerView, with banner ad rows mixed in between them.
 * getItemViewType marks each row as an ad row (5) or a quote row (1), and createHolder wraps a
 * QuoteItemView built for that type in a ViewHolderWrapper. For ad rows the view starts an AdMob
 * load at construction, with a Facebook banner as a fallback. onBindViewHolder turns the row
 * position into a quote index and calls bind. bind sets the favorite heart from FavoriteStore,
 * colors the card and attaches the tap, copy, share, WhatsApp and like listeners. The card colors
 * and tap backgrounds come from static counters, so they depend on bind and tap order, not on
 * which quote is shown.
 */
package com.kj.dpandstatuslib.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.database.FavoriteStore;
import com.kj.dpandstatuslib.model.Status;
import com.kj.holivideostatus.ui.fragments.search.ViewHolderWrapper;
import com.kj.holivideostatus.utils.MyApplication;

import java.util.ArrayList;
import java.util.Locale;

public class QuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<Status> statuses = new ArrayList<>();
    /**
     * These indices are static, so the color and background cycles carry on across every
     * QuoteAdapter instance and every bind. Nothing in this class resets them when a new list is
     * shown.
     */
    static int bgImageIndex = 0, colorIndex = 0;
    String title;
    MyApplication app;

    public QuoteAdapter(Context context, String title, MyApplication application, ArrayList<Status> statuses) {
        this.context = context;
        this.title = title;
        app = application;
        // The list is kept by reference, so the row count and the quote indices follow its current
        // size.
        this.statuses = statuses;
    }

    /**
     * These are the card background colors. bind moves to the next one on each call and wraps
     * after the last entry.
     */
    int[] colors = new int[]{Color.parseColor("#e91e63"), Color.parseColor("#2196f3"), Color.parseColor("#00bcd4"), Color.parseColor("#4caf50"), Color.parseColor("#ffc107"), Color.parseColor("#ff9800"), Color.parseColor("#ff5722")};

    /**
     * These are the background images that tapping a card cycles through; with five entries,
     * bgImageIndex stays within 0 to 4.
     */
    int[] bgDrawables = new int[]{R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5};

    @Override
    public int getItemCount() {
        // One ad row comes before every four quotes: 4 quotes take 5 rows, 5 quotes take 7.
        return statuses.size() + (statuses.size() + 3) / 4;
    }

    /**
     * Method called to instantiate Holder with proper ViewHolder for the intended viewType based on
     * input from
     * {@link RecyclerView.Adapter#getItemViewType(int)}
     *
     * @param parent   The viewgroup to attach holder to
     * @param viewType Item view type; 1 for a quote row, any other value for an ad row
     * @return Created Holder
     */
    public ViewHolderWrapper<QuoteItemView> createHolder(ViewGroup parent, int viewType) {
        // Both row kinds use one item view class, and viewType decides which layout it inflates
        // into itself; parent is not used.
        return new ViewHolderWrapper<>(new QuoteItemView(this, context, viewType));
    }

    /**
     * Method called to bind holder with view based on data onto that viewtype
     *
     * @param holder   view holder
     * @param position item position
     */
    @Override @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made, and its itemView
        // is always a QuoteItemView.
        QuoteItemView quoteItemView = (QuoteItemView) holder.itemView;

        // Ad rows are not bound. Their banner is created and loaded in the QuoteItemView
        // constructor, and their quote views are never looked up. Quote rows skip the ad rows
        // before them, so row 1 shows the first quote and row 6 the fifth.
        if (holder.getItemViewType() == 1) {
            quoteItemView.bind(holder, position - position / 5 - 1);
        }
    }


    // Every fifth row, starting at position 0, is an ad row
    @Override
    public int getItemViewType(int position) {
        return position % 5 == 0 ? 5 : 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * This item view serves both row kinds. On an ad row every quote field stays null, so bind may
     * only be called for view type 1.
     */
    private class QuoteItemView extends FrameLayout {
        RelativeLayout quotesParent, container;
        TextView appTitle;
        LinearLayout likeButton, whatsappButton, copyButton, shareButton;
        ImageView likeImage;
        TextView quoteText, saveText;

        @SuppressWarnings({"ConstantConditions", "deprecation"})
        public QuoteItemView(QuoteAdapter quoteAdapter, Context context, int viewType) {
            super(context);
            // On a quote row the card layout is inflated into this frame, and the child views bind
            // needs are looked up once and cached.
            if (viewType == 1) {
                inflate(context, R.layout.row_layout, this);
                container = (RelativeLayout) findViewById(R.id.container);
                quotesParent = (RelativeLayout) findViewById(R.id.quotes_parent_view);
                quoteText = (TextView) findViewById(R.id.textView);
                likeImage = (ImageView) findViewById(R.id.list_item_quote_like_imageview);
                likeButton = (LinearLayout) findViewById(R.id.list_item_quote_like);
                whatsappButton = (LinearLayout) findViewById(R.id.list_item_quote_whatsapp);
                copyButton = (LinearLayout) findViewById(R.id.list_item_quote_copy);
                shareButton = (LinearLayout) findViewById(R.id.list_item_quote_share);
                saveText = (TextView) findViewById(R.id.list_item_quote_save_text);
                appTitle = (TextView) findViewById(R.id.txtAppTitle);
            } else {
                // On an ad row an AdMob smart banner is requested first. The Facebook banner
                // object is built at the same time, but it is only loaded from the AdMob failure
                // callback.
                inflate(context, R.layout.list_item_ads, this);
                final com.facebook.ads.AdView bannerAd = new com.facebook.ads.AdView(context, context.getResources().getString(R.string.facebook_banner_ad_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                AdRequest adRequest = new AdRequest.Builder().build();
                final AdView adView = new AdView(context);
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(context.getResources().getString(R.string.admob_banner_id));
                adView.loadAd(adRequest);
                // Falls back to the Facebook banner when the AdMob banner fails to load
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        bannerAd.loadAd();
                        // The Facebook banner goes into the same mainContainer that already holds
                        // the AdMob view, once, however often the refreshing AdMob banner fails.
                        FrameLayout bannerFrame = (FrameLayout) findViewById(R.id.mainContainer);
                        if (bannerAd.getParent() == null) {
                            bannerFrame.addView(bannerAd);
                        }
                        // When the Facebook banner loads, mainContainer is shown; errors, clicks
                        // and impressions are ignored.
                        bannerAd.setAdListener(new com.facebook.ads.AdListener() {
                            @Override
                            public void onAdLoaded(com.facebook.ads.Ad ad) {
                                FrameLayout bannerFrame = (FrameLayout) findViewById(R.id.mainContainer);
                                bannerFrame.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

                            }

                            @Override
                            public void onAdClicked(com.facebook.ads.Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(com.facebook.ads.Ad ad) {

                            }
                        });
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // mainContainer is set VISIBLE only in these two load callbacks, so it
                        // changes only when one of the banners has loaded.
                        FrameLayout bannerFrame = (FrameLayout) findViewById(R.id.mainContainer);
                        bannerFrame.setVisibility(VISIBLE);
                    }
                });
                // The AdMob view is attached at once, so mainContainer holds it whether or not it
                // ever loads.
                FrameLayout admobFrame = (FrameLayout) findViewById(R.id.mainContainer);
                admobFrame.addView(adView);
            }
        }

        public void bind(RecyclerView.ViewHolder holder, final int position) {
            // position is already a quote index, because onBindViewHolder has taken off the ad
            // rows: row 6 arrives here as 4.
            final Status status = statuses.get(position);

            saveText.setText("As Image");
            FavoriteStore favoriteStore = new FavoriteStore(context);
            // A stored count of 1 or more shows the filled heart, and otherwise the outline. Both
            // branches set the image, so a recycled view does not keep another quote's heart.
            if (favoriteStore.getFavoriteCount(String.valueOf(status.getId())) >= 1) {
                likeImage.setImageResource(R.drawable.ic_favorite_red);
            } else {
                likeImage.setImageResource(R.drawable.ic_favorite_border);
            }

            // The shared colorIndex moves forward before it is used, so the first bind shows
            // colors[1]. With seven colors, successive binds use indices 1, 2, 3, 4, 5, 6, 0, 1. A
            // row that is bound again after scrolling usually gets a new color. Both branches also
            // restore the quote background and black text that a tap replaces.
            if (colorIndex == colors.length - 1) {
                colorIndex = 0;

                quotesParent.setBackgroundColor(colors[colorIndex]);
                quoteText.setBackgroundResource(R.drawable.ic_quote);
                quoteText.setTextColor(Color.BLACK);
            } else {
                colorIndex++;
                quotesParent.setBackgroundColor(colors[colorIndex]);
                quoteText.setBackgroundResource(R.drawable.ic_quote);
                quoteText.setTextColor(Color.BLACK);
            }
            // A recycled row may keep the white title of a tapped card.
            appTitle.setTextColor(Color.BLACK);

            String someText = "\n\n" + context.getString(R.string.save_image_created) + " " + "\n" + context.getResources().getString(R.string.app_name) + " App" + "\n\nDownload app now to make awesome image !"
                    + "\n\n https://play.google.com/store/apps/details?id=" + context.getPackageName().toLowerCase(Locale.ENGLISH);

            // One intent per bind is shared by the share and WhatsApp listeners, so extras and
            // flags set by one click are still on it for the next.
            final Intent share = new Intent(Intent.ACTION_SEND);

            // Assign custom font to text
            Typeface hindiFont = Typeface.createFromAsset(context.getAssets(), "hindi.ttf");

            quoteText.setTypeface(hindiFont);
            quoteText.setText(status.getText());

            // A tap moves the shared bgImageIndex on and shows that image, so the first tap after
            // start uses index 1 and index 4 wraps to 0. The color filter is applied to the
            // drawable that getBackground returns after setBackgroundResource, so it must come
            // second. Quote and title text turn white.
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bgImageIndex == bgDrawables.length - 1) {
                        bgImageIndex = 0;

                        quotesParent.setBackgroundResource(bgDrawables[bgImageIndex]);
                        quotesParent.getBackground().setColorFilter(0xFF413F3F, PorterDuff.Mode.MULTIPLY);
                        quoteText.setBackgroundResource(R.drawable.white_quote);
                        quoteText.setTextColor(Color.WHITE);
                        appTitle.setTextColor(Color.WHITE);
                    } else {
                        bgImageIndex++;

                        quotesParent.setBackgroundResource(bgDrawables[bgImageIndex]);
                        quotesParent.getBackground().setColorFilter(0xFF413F3F, PorterDuff.Mode.MULTIPLY);
                        quoteText.setBackgroundResource(R.drawable.white_quote);
                        quoteText.setTextColor(Color.WHITE);
                        appTitle.setTextColor(Color.WHITE);
                    }
                }
            });

            copyButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ClipboardManager and ClipData in android.content need API level 11, so on
                    // older devices the tap does nothing.
                    if (Build.VERSION.SDK_INT >= 11) {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", status.getText());
                        if (!clip.toString().equals("")) {
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(context, "Text Copied in clipboard", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // This sends the quote as plain text through a system chooser; if no activity can take
            // it, a toast is shown instead of a crash.
            shareButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    share.setType("text/plain");
                    // A WhatsApp share on this row has set its package on the same intent.
                    share.setPackage(null);
                    share.putExtra(Intent.EXTRA_TEXT, status.getText());
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        context.startActivity(Intent.createChooser(share, "Share Love DP"));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(context, "Something wrong happended !", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            whatsappButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    share.setType("image/*");
                    share.setPackage("com.whatsapp");
                    // The card view is passed to app.saveViewAsImage, and the string it returns is
                    // parsed into the Uri sent as EXTRA_STREAM, with the quote text as EXTRA_TEXT.
                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(app.saveViewAsImage(quotesParent)));
                    share.putExtra(Intent.EXTRA_TEXT, status.getText());
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        // The intent names the com.whatsapp package directly, without a chooser.
                        // If that app is missing, startActivity throws ActivityNotFoundException
                        // and the toast explains it.
                        context.startActivity(share);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            likeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    FavoriteStore mFavoriteStore = new FavoriteStore(context);
                    // Only a stored count of exactly 1 removes the entry; any other count, 0
                    // included, adds one. The heart and toast change only when the store call
                    // returns true.
                    if (mFavoriteStore.getFavoriteCount(String.valueOf(status.getId())) == 1) {
                        if (mFavoriteStore.removeFavorite(String.valueOf(status.getId()))) {
                            likeImage.setImageResource(R.drawable.ic_favorite_border);
                            Toast.makeText(context, "Removed from favourite", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (mFavoriteStore.addFavorite(status.getText(), "1", String.valueOf(status.getId()))) {
                            likeImage.setImageResource(R.drawable.ic_favorite_red);
                            Toast.makeText(context, "Added to favourite", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }
}
