/*
 * A plain RecyclerView holder around any view; the type parameter only limits which views it
 * accepts.
 */
package com.kj.holivideostatus.ui.fragments.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewHolderWrapper<V extends View> extends RecyclerView.ViewHolder {

    public ViewHolderWrapper(V itemView) {
        super(itemView);
    }
}
