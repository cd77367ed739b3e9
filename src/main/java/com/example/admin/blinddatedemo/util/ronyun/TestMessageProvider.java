/*
 * Renders TestMessage items in the chat list as either a gift entry or plain text. newView
 * inflates the row and stores its views in a ViewHolder tag, and bindView reads that tag back, so
 * it relies on rows made by newView. bindView branches on the message extra. If the extra holds
 * the gift marker, the JSON after it is parsed into a gift record and shown with the gift image;
 * otherwise the message content is shown as text. getContentSummary supplies the conversation-list
 * preview.
 */
package com.example.admin.blinddatedemo.util.ronyun;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.PayGiftEnity;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.google.gson.Gson;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = TestMessage.class, showReadState = true)
public class TestMessageProvider extends IContainerItemProvider.MessageProvider<TestMessage> {
    private static final String TAG = "TestMessageItemProvider";

    /**
     * Views are looked up once per row in newView and reused on every later bind of that row.
     */
    private static class ViewHolder {
        TextView message;
        AsyncImageView img;
        LinearLayout linearLayout;
        ImageView imageView;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_image_message_new, null);

        ViewHolder holder = new ViewHolder();
        holder.message = (TextView) view.findViewById(R.id.rc_msg);
        holder.linearLayout = view.findViewById(R.id.lyText);
        holder.img = (AsyncImageView) view.findViewById(R.id.rc_img);
        holder.imageView = view.findViewById(R.id.imgGift);
        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable getContentSummary(TestMessage data) {
        // This overload gives no preview; the overload taking a Context supplies it.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, TestMessage data) {
        if (data == null) {
            return null;
        }

        String content = data.getContent();

        if (content != null) {
            // Previews are cut to the first 100 characters before emoji conversion.
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(content));
        }

        return null;
    }

    @Override
    public void bindView(View v, int position, TestMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Own messages get the right-side bubble, received ones the left.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.linearLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.linearLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // Gift messages are recognised by this marker. The WeChat-exchange extra from ImaPlugin
        // carries a different marker, so it falls to the text branch.
        if (content.getExtra().contains("xqrjpaygift")) {
            // For an extra like xqrjpaygift{...}, arry[0] is empty and arry[1] is the JSON.
            String[] arry = content.getExtra().split("xqrjpaygift");
            Gson gson = new Gson();
            PayGiftEnity payGiftEnity = gson.fromJson(arry[1], PayGiftEnity.class);
            holder.message.setTextColor(v.getContext().getResources().getColor(R.color.themetext));
            // For example, a gift named Rose with count 3 shows 送出RoseX3.
            holder.message.setText("送出" + payGiftEnity.getName() + "X" + payGiftEnity.getBuygiftcount());
            holder.imageView.setVisibility(View.GONE);
            GlideUtil.setImage(v.getContext(), holder.img, payGiftEnity.getImage());
            GlideUtil.setImage(v.getContext(), holder.imageView, payGiftEnity.getImage());
            holder.img.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.message.setTextColor(v.getContext().getResources().getColor(R.color.themetext));
            holder.message.setText(content.getContent());
            // Both images are hidden here so a recycled gift row does not keep showing a gift
            // picture.
            holder.img.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
        }


    }

    @Override
    public void onItemClick(View view, int position, TestMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, TestMessage content, UIMessage message) {

    }

}
