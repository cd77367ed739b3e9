/*
 * Stand-in for RongCloud Sight's SightRecordActivity (the messaging service's short-video module, which no
 * registry serves): records a video of at most maxRecordDuration seconds with the system camera app and sends
 * it as a file message into the conversation named by the extras conversationType and targetId.
 */
package io.rong.sight.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

public class SightRecordActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra("maxRecordDuration", 10)), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        FileMessage file = resultCode == RESULT_OK && data != null && data.getData() != null
                ? FileMessage.obtain(data.getData()) : null;
        if (file != null) {
            Conversation.ConversationType type =
                    Conversation.ConversationType.setValue(getIntent().getIntExtra("conversationType", 1));
            RongIM.getInstance().sendMessage(Message.obtain(getIntent().getStringExtra("targetId"), type, file),
                    null, null, null);
        }
        finish();
    }
}
