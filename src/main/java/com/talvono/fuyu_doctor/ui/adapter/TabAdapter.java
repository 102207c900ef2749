/*
 * Shows a table of summary rows in a RecyclerView. Each row has a text label and a strip of cells,
 * one cell per link of the header entity times. Tapping a cell opens LineDialog for links of type
 * "number", or ImgDialog with that link's images. Each holder builds its cells once, and binding
 * fills the first cells with the row's links and blanks the rest.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.SummaryEntity;
import com.talvono.fuyu_doctor.ui.dialogs.ImgDialog;
import com.talvono.fuyu_doctor.ui.dialogs.LineDialog;
import com.talvono.fuyu_doctor.widget.AnimateScrollView;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.AdapterViewHolder> {
    /**
     * The table rows, one holder per entry.
     */
    private List<SummaryEntity> datas;
    private Context context;
    private RecyclerView recyclerView;

    /**
     * The header entity. Its link count sets how many cells every row gets, and it is also handed
     * to LineDialog.
     */
    private SummaryEntity times;

    public TabAdapter(Context context, List<SummaryEntity> summaryEntityList, SummaryEntity summaryEntity, RecyclerView recyclerView) {
        this.context = context;
        this.datas = summaryEntityList;
        this.times = summaryEntity;
        this.recyclerView = recyclerView;
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterViewHolder(View.inflate(parent.getContext(), R.layout.wide_item, null));
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        holder.textView.setText(datas.get(position).getContent());

        final List<SummaryEntity.LinksBean> links = datas.get(position).getLinks();

        // Link i goes into cell i. A holder has exactly as many cells as times has links, so a row
        // can fill at most that many.
        for (int i = 0; i < links.size(); i++) {
            TextView tv = holder.tab_tv[i];
            final String content = links.get(i).getContent();
            // The image list of this link, used only for the non-"number" case.
            final List imageLinks = links.get(i).getLinks();
            final String type = links.get(i).getType();
            tv.setText(content);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The constant comes first, so a null type falls through to the image branch.
                    if ("number".equals(type)) {
                        // The dialog gets all of this row's links plus the header, not just the
                        // tapped cell.
                        LineDialog lineDialog = new LineDialog(context, links, times);
                        lineDialog.show();
                    } else {
                        // A link without images does nothing when tapped.
                        if (imageLinks == null || imageLinks.size() == 0) {
                            return;
                        }
                        ImgDialog imgDialog = new ImgDialog(context, imageLinks);
                        imgDialog.show();
                    }

                }
            });
        }
        // Cells past this row's links are cleared, as a reused holder may still show another row's.
        for (int i = links.size(); i < holder.tab_tv.length; i++) {
            holder.tab_tv[i].setText("");
            holder.tab_tv[i].setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class AdapterViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        AnimateScrollView anScrView;
        LinearLayout tab_root;
        TextView[] tab_tv;

        public AdapterViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv);
            anScrView = itemView.findViewById(R.id.scrollView);
            tab_root = itemView.findViewById(R.id.tab_root);
            anScrView.setTag(recyclerView);//设置所属的RecyclerView为自滚动布局的tag对象

            // Sized from the header entity, so every holder has the same number of cells no matter
            // which row it later shows.
            tab_tv = new TextView[times.getLinks().size()];


            // Cells are created here once per holder, so rebinding a reused holder only rewrites
            // text and listeners.
            addRow(tab_root, tab_tv, times.getLinks().size());

        }
    }

    /**
     * Fills the given array in place with one wide_content view per inflated cell, in the same
     * order as the cells in tab_root. Clearing tab_root first keeps a repeated call from stacking
     * duplicate cells.
     */
    private void addRow(LinearLayout tab_root, TextView[] tab_tv, int size) {
        tab_root.removeAllViews();
        for (int i = 0; i < size; i++) {
            View cell = View.inflate(tab_root.getContext(), R.layout.wide_table, null);
            tab_tv[i] = cell.findViewById(R.id.wide_content);
            tab_root.addView(cell);
        }
    }

}
