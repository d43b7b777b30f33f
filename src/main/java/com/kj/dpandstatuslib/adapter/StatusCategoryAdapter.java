/*
 * Shows one clickable row per category title and opens the statuses of the tapped category.
 * createHolder inflates single_status into a CategoryHolder, and bind sets the row's title and a
 * click listener. The listener starts MySingleOfflineStatus with a 1-based category id, a table
 * name picked from statusTypes by the adapter-wide categoryIndex, and the row title, then calls
 * app.onItemOpened.
 */
package com.kj.dpandstatuslib.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.MySingleOfflineStatus;
import com.kj.holivideostatus.utils.MyApplication;

import java.util.ArrayList;

public class StatusCategoryAdapter extends RecyclerView.Adapter {
    Context context;
    MyApplication app;
    /**
     * These are the table names indexed by categoryIndex. It must lie within 0 to 8, or a click
     * throws ArrayIndexOutOfBoundsException.
     */
    String[] statusTypes = new String[]{"english_status", "hindi_status", "gujarati_status", "bangla_status", "kannad_status", "marathi_status", "punjabi_status", "tamil_status", "telugu_status"};
    ArrayList<String> titles = new ArrayList<>();
    /**
     * This is fixed per adapter, so every row of one list opens the same table.
     */
    int categoryIndex = 0;

    /**
     * Constructor
     *
     * @param context Activity context
     * @param titles Category titles
     */
    public StatusCategoryAdapter(Context context, ArrayList<String> titles, int categoryIndex, MyApplication app) {
        this.titles = titles;
        this.context = context;
        this.categoryIndex = categoryIndex;
        this.app = app;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    /**
     * Method to get view holder for the required viewType
     *
     * @param parent Parent viewGroup
     * @param viewType Item viewType
     * @return view holder for the specified view type
     */
    public CategoryHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_status, parent, false);

        return new CategoryHolder(v);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        bind(categoryHolder, position);
    }

    public void bind(CategoryHolder holder, final int position) {
        holder.titleText.setText(titles.get(position));

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, MySingleOfflineStatus.class);
                // catid is one more than the row position: with categoryIndex 1, tapping the first
                // row sends catid 1 and table_name "hindi_status".
                i.putExtra("catid", position + 1);
                i.putExtra("table_name", statusTypes[categoryIndex]);
                i.putExtra("title", titles.get(position));
                context.startActivity(i);

                // This runs after the activity has been started, once per tap.
                app.onItemOpened();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RelativeLayout container;

        public CategoryHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.textView);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
        }
    }
}
