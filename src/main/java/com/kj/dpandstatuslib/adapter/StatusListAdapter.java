/*
 * Lists statuses as cards with like, copy, share and WhatsApp buttons, and opens the tapped status
 * in StatusDetail. onCreateViewHolder inflates row_layout into a StatusViewHolder, and
 * onBindViewHolder hands it to bind. bind sets the heart from FavoriteStore, applies the asset
 * font and text, and attaches the listeners. Each listener captures the bound position and reads
 * statuses again when clicked, so it sees whatever entry the list holds at that index then.
 */
package com.kj.dpandstatuslib.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.StatusDetail;
import com.kj.dpandstatuslib.database.FavoriteStore;
import com.kj.dpandstatuslib.model.Status;
import com.kj.holivideostatus.utils.MyApplication;

import java.util.ArrayList;
import java.util.Locale;

public class StatusListAdapter extends RecyclerView.Adapter {
    Context context;
    String title;
    ArrayList<Status> statuses = new ArrayList<>();
    MyApplication app;

    public StatusListAdapter(Context context, ArrayList<Status> statuses, String title, MyApplication application) {
        // The list is held by reference; getItemCount and every click read its current contents.
        this.statuses = statuses;
        this.context = context;
        this.title = title;
        this.app = application;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    /**
     * Method to get view holder for the required viewType
     *
     * @param parent Parent viewGroup
     * @param viewType Item viewType
     * @return view holder for the specified view type
     */
    public StatusViewHolder createHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent, false);

        return new StatusViewHolder(v);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
        bind(statusViewHolder, position);
    }

    public void bind(final StatusViewHolder holder, final int position) {
        //check if the item is liked
        FavoriteStore favoriteStore = new FavoriteStore(context);
        // A count of 1 or more shows the filled heart. Both branches set an image, so a recycled
        // holder never keeps another row's icon.
        if (favoriteStore.getFavoriteCount(String.valueOf(statuses.get(position).getId())) >= 1) {
            holder.likeImage.setImageResource(R.drawable.ic_favorite_red);
        } else {
            holder.likeImage.setImageResource(R.drawable.ic_favorite_border);
        }

        String someText = "\n\n" + context.getString(R.string.save_image_created) + " " + "\n" + context.getResources().getString(R.string.app_name) + " App" + "\n\nDownload app now to make awesome image !"
                + "\n\n https://play.google.com/store/apps/details?id=" + context.getPackageName().toLowerCase(Locale.ENGLISH);

        // A new intent is made per bind and shared by the share and WhatsApp listeners. Each click
        // sets its own type before use, while extras and flags build up on the same object.
        final Intent share = new Intent(Intent.ACTION_SEND);

        // Assign custom font to text
        Typeface hindiFont = Typeface.createFromAsset(context.getAssets(), "hindi.ttf");

        // The font file is loaded from assets on every bind.
        holder.text.setTypeface(hindiFont);
        holder.text.setText(statuses.get(position).getText());

        // A tap opens StatusDetail with the row index as "id" and the whole list as "posts". The
        // ArrayList goes through putExtra's Serializable overload, so every Status in it must be
        // serializable when the intent is sent.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, StatusDetail.class);
                i.putExtra("id", position);
                i.putExtra("posts", statuses);
                i.putExtra("title", title);
                context.startActivity(i);

                app.onItemOpened();
            }
        });

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClipboardManager and ClipData in android.content need API level 11, so older
                // devices ignore the tap.
                if (Build.VERSION.SDK_INT >= 11) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", statuses.get(position).getText());
                    if (!clip.toString().equals("")) {
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(context, "Text Copied in clipboard", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share.setType("text/plain");
                // A WhatsApp share on this row has set its package on the same intent.
                share.setPackage(null);
                share.putExtra(Intent.EXTRA_TEXT, statuses.get(position).getText());
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // The chooser offers every app that accepts plain text, and a missing handler
                    // is caught and shown as a toast.
                    context.startActivity(Intent.createChooser(share, "Share Love DP"));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(context, "Something wrong happended !", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the quote cards, this button sends only the text, with no image stream.
                // The package set here stays on the shared intent until the share button clears
                // it.
                share.setType("text/plain");
                share.setPackage("com.whatsapp");
                share.putExtra(Intent.EXTRA_TEXT, statuses.get(position).getText());
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // If the com.whatsapp package is not installed, startActivity throws
                    // ActivityNotFoundException and the toast is shown.
                    context.startActivity(share);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavoriteStore mFavoriteStore = new FavoriteStore(context);
                // Only a stored count of exactly 1 removes the entry; any other count, 0 included,
                // adds one. The heart and toast change only when the store call returns true.
                if (mFavoriteStore.getFavoriteCount(String.valueOf(statuses.get(position).getId())) == 1) {
                    if (mFavoriteStore.removeFavorite(String.valueOf(statuses.get(position).getId()))) {
                        holder.likeImage.setImageResource(R.drawable.ic_favorite_border);
                        Toast.makeText(context, "Removed from favourite", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (mFavoriteStore.addFavorite(statuses.get(position).getText(), "1", String.valueOf(statuses.get(position).getId()))) {
                        holder.likeImage.setImageResource(R.drawable.ic_favorite_red);
                        Toast.makeText(context, "Added to favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The holder looks the card's child views up once per inflated row, so bind can reuse them on
     * every recycle.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView text;
        LinearLayout likeButton, whatsappButton, copyButton, shareButton;
        ImageView likeImage;

        public StatusViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            text = (TextView) itemView.findViewById(R.id.textView);
            likeImage = (ImageView) itemView.findViewById(R.id.list_item_quote_like_imageview);
            likeButton = (LinearLayout) itemView.findViewById(R.id.list_item_quote_like);
            whatsappButton = (LinearLayout) itemView.findViewById(R.id.list_item_quote_whatsapp);
            copyButton = (LinearLayout) itemView.findViewById(R.id.list_item_quote_copy);
            shareButton = (LinearLayout) itemView.findViewById(R.id.list_item_quote_share);
        }
    }
}
