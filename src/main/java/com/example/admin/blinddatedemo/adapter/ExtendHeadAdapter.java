/*
 * Puts one string of the list into each header row's item_title. When a click listener is set,
 * taps on that text are forwarded with the row's position.
 */
package com.example.admin.blinddatedemo.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;

import java.util.List;

public class ExtendHeadAdapter extends CommonAdapter<String> {
    public ExtendHeadAdapter(List<String> data) {
        super(R.layout.item_header,data);
    }

    @Override
    protected void convert(ViewHolder holde, int position) {
        String s = getData(position);
        TextView tvTitle = (TextView) holde.getView(R.id.item_title);
        tvTitle.setText(s);
        // The listener is read when the row binds, so rows bound before it is set report no clicks
        // until they are rebound.
        if (mItemClickListener != null) {
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClicked(position, v);
                }
            });
        }
    }
}
