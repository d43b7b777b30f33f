// Stand-in for a sectioned RecyclerView library's section: one header row followed by a() item rows.
package io.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class d_2 {
    final int headerLayoutId;
    final int itemLayoutId;

    public d_2(int headerLayoutId, int itemLayoutId) {
        this.headerLayoutId = headerLayoutId;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract int a();

    public abstract RecyclerView.ViewHolder a(View itemView);

    public abstract RecyclerView.ViewHolder b(View headerView);

    public abstract void a(RecyclerView.ViewHolder header);

    public abstract void a(RecyclerView.ViewHolder item, int positionInSection);
}
