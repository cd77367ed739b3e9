/*
 * A plain RecyclerView adapter for a question-and-answer list in which at most one row is expanded
 * at a time. The expanded row's index is kept in opened, with -1 for none. A click on a row's
 * header toggles it and notifies the affected rows, and bindView shows the answer block only for
 * the row whose position equals opened. setLists swaps the whole list and redraws it, but leaves
 * opened unchanged.
 */
package com.example.admin.blinddatedemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.MsgBean;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    /**
     * Adapter position of the expanded row, or -1 when every row is collapsed.
     */
    private int opened = -1;
    private Context context;
    private List<MsgBean.ResultBean.QuestionsBean> lists;

    public void setLists(List<MsgBean.ResultBean.QuestionsBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public MsgAdapter(Context context) {
        this.context = context;
        // Starting with an empty list makes getItemCount 0 until setLists supplies data.
        lists = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_help, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(position,lists.get(position));
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView msgTime;
        private TextView msgContent;
        private TextView msgContentMore;
        private RelativeLayout msgRl;
        private LinearLayout msgLl;

        public ViewHolder(View itemView) {
            super(itemView);
            msgTime = (TextView) itemView.findViewById(R.id.msg_time);
            msgContent = (TextView) itemView.findViewById(R.id.msg_content);
            msgContentMore = (TextView) itemView.findViewById(R.id.msg_contentMore);
            msgRl = (RelativeLayout) itemView.findViewById(R.id.msg_rl);
            msgLl = (LinearLayout) itemView.findViewById(R.id.msg_ll);
            // Only the header layout toggles expansion; taps elsewhere in the row are not handled
            // here.
            msgRl.setOnClickListener(this);
        }

        void bindView(int position,MsgBean.ResultBean.QuestionsBean j) {
            msgContent.setText(j.getQuestion());
            msgContentMore.setText(j.getAnswer());
            // Visibility is set in both branches because holders are reused for other positions.
            if (position == opened) {
                msgLl.setVisibility(View.VISIBLE);
            } else {
                msgLl.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Tapping the open row collapses it. Tapping another row, e.g. with opened 2 and a tap
            // on row 5, sets opened to 5 and rebinds rows 2 and 5, so 2 collapses and 5 expands.
            if (opened == getAdapterPosition()) {
                opened = -1;
                notifyItemChanged(getAdapterPosition());
            } else {
                // The old index is saved first because opened is overwritten before the
                // notifications.
                int oldOpened = opened;
                opened = getAdapterPosition();
                notifyItemChanged(oldOpened);
                notifyItemChanged(opened);
            }
        }
    }
}
