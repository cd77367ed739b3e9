/*
 * Shows a list of strings as clickable text rows and reports the tapped position to one optional
 * listener. The last row is drawn in gray and all others in the accent colour. The listener can be
 * set or replaced at any time, because it is read when a tap happens, not when a row is bound.
 */
package com.example.admin.blinddatedemo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;

import java.util.List;

public class CheckItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> mList;
    private LayoutInflater mLayoutInflater;

    public CheckItemAdapter(Context context, List<String> list) {
        this.context = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Inflating with a null parent means the root layout params from the item layout are not
        // applied, so the row takes the RecyclerView's default sizing.
        View view = mLayoutInflater.inflate(R.layout.layout_check_item, null, false);
        CheckItemVH checkItemVH = new CheckItemVH(view);
        return checkItemVH;
    }

    @Override
    public void onBindViewHolder(@NonNull
                                         RecyclerView.ViewHolder viewHolder, final int i) {
        // Only the final entry gets the gray colour. Every other row is reset to the accent
        // colour, so recycled rows do not keep the gray.
        if (i == mList.size() - 1) {
            ((CheckItemVH) viewHolder).textView.setTextColor(context.getResources().getColor(R.color.appTextGray));
        } else {
            ((CheckItemVH) viewHolder).textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        ((CheckItemVH) viewHolder).textView.setText(mList.get(i));
        ((CheckItemVH) viewHolder).textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTextCheckListener != null) {
                    // The reported position is the i captured at bind time. It stays correct only
                    // while the list is not changed without rebinding.
                    mTextCheckListener.textCheckItem(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which calls mList.size(), is never
        // reached with a null list.
        return mList == null ? 0 : mList.size();
    }

    class CheckItemVH extends RecyclerView.ViewHolder {
        public TextView textView;

        public CheckItemVH(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.text_one);
        }
    }

    private textCheckListener mTextCheckListener;

    public interface textCheckListener {
        void textCheckItem(int position);
    }

    public void setTextCheckListener(textCheckListener textCheckListener) {
        mTextCheckListener = textCheckListener;
    }

}
