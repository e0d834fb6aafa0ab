/*
 * Renders chat custom messages as a single text view and passes taps on them to a callback
 * supplied by the caller. The chat message layout calls the nested listener's onDraw for each
 * custom message. onDraw decodes the element's bytes as JSON into CustomMessageData, inflates a
 * layout into the message bubble, and shows either the decoded text or a fallback containing the
 * raw payload. Only messages that decode into data reach the DataCallback when tapped.
 */
package com.telnelio.bnyc.bnycwangxiao.imChat;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnelio.bnyc.bnycwangxiao.R;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class CustomMessageDrawHelper {

    private static final String TAG = CustomMessageDrawHelper.class.getSimpleName();

    /**
     * Holds the inflating context and the callback for its whole life, so one instance serves
     * every custom message in the chat it is attached to.
     */
    public static class CustomMessageDrawListener implements IOnCustomMessageDrawListener {

        Context context;
        DataCallback<CustomMessageData> dataCallback;

        public CustomMessageDrawListener(Context context, DataCallback<CustomMessageData> callback) {
            this.context = context;
            this.dataCallback = callback;
        }

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {

            // A message whose element is not a TIMCustomElem gets no content view from this
            // listener.
            if (!(messageInfo.getElement() instanceof TIMCustomElem)) {
                return;
            }
            TIMCustomElem customElem = (TIMCustomElem) messageInfo.getElement();
            // cm stays null whenever decoding throws, and later steps read null as an undecodable
            // payload.
            CustomMessageData cm = null;
            try {
                // new String(byte[]) decodes with the platform default charset. Gson also yields
                // null for an empty payload, which takes the same null path.
                cm = new Gson().fromJson(new String(customElem.getData()), CustomMessageData.class);
                Log.e(cm.getText(), "ssssss");
            } catch (Exception e) {

                Log.e(TAG, "invalid json: " + new String(customElem.getData()));

            }
            if (cm == null) {
                // 非约定格式的自定义消息
                Log.e(TAG, "No Custom Data: " + new String(customElem.getData()));
            }
            //将自定义消息view添加到parent里
            View view = LayoutInflater.from(context).inflate(R.layout.layout_im_custom_message_layout_scheme, null, false);
            // The view is attached to the bubble before its text is filled in, so even an
            // undecodable message still shows a bubble.
            parent.addMessageContentView(view);
            TextView textView = view.findViewById(R.id.test_custom_message_tv);
            // This fallback prefixes the raw payload and is used only when cm is null.
            String text = "不支持的自定义消息：" + new String(customElem.getData());
            if (cm == null) {
                textView.setText(text);
            } else {
                textView.setText(cm.getText());
            }
            view.setClickable(true);
            // The anonymous listener can only capture effectively final locals, and cm is
            // reassigned above, so a final copy is taken here.
            CustomMessageData finalCm = cm;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 无法解析的自定义消息没有可传递的数据
                    if (finalCm == null) {
                        // An undecodable message is still clickable, but a tap on it does nothing.
                        return;
                    }
                    dataCallback.onResult(finalCm);
                }
            });
        }
    }

}
