// Stand-in for a sectioned RecyclerView library's adapter: maps positions to section headers and items.
package io.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<d_2> sections = new ArrayList<>();

    public void a(d_2 section) {
        sections.add(section);
    }

    public void e() {
        notifyDataSetChanged();
    }

    // 0 for a header row, 1 for an item row.
    public int c(int position) {
        return getItemViewType(position) % 2;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (d_2 section : sections) {
            count += 1 + section.a();
        }
        return count;
    }

    // Section index * 2, plus 1 for an item row.
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + sections.get(i).a();
            if (position < size) {
                return i * 2 + (position == 0 ? 0 : 1);
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        d_2 section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerLayoutId : section.itemLayoutId, parent, false);
        return header ? section.b(view) : section.a(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (d_2 section : sections) {
            int size = 1 + section.a();
            if (position < size) {
                if (position == 0) {
                    section.a(holder);
                } else {
                    section.a(holder, position - 1);
                }
                return;
            }
            position -= size;
        }
    }
}
