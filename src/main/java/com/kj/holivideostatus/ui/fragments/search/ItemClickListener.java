package com.kj.holivideostatus.ui.fragments.search;

import android.support.v7.widget.CardView;

import com.kj.holivideostatus.data.remote.model.search.VideoItem;

/**
 * Told when a video row or cell is tapped.
 */
public interface ItemClickListener {
    void onItemClick(CardView view, VideoItem video);
}
