/* Stand-in for the IM UI kit's message list: a custom message drawn by the listener, others as text. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageLayout extends LinearLayout {
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;

    public MessageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
    }

    public void addMessage(MessageInfo info) {
        TIMElem elem = info.getElement();
        if (elem instanceof TIMCustomElem) {
            CustomHolder holder = new CustomHolder(getContext());
            if (onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(holder, info);
            }
            addView(holder);
            return;
        }
        // Any element other than an image or a file, text included, gets an empty view here; the
        // real kit draws each kind of message with its own holder.
        TextView view = new TextView(getContext());
        if (elem instanceof TIMImageElem) {
            view.setText("[图片] " + ((TIMImageElem) elem).getPath());
        } else if (elem instanceof TIMFileElem) {
            view.setText("[文件] " + ((TIMFileElem) elem).getPath());
        }
        addView(view);
    }

    static class CustomHolder extends FrameLayout implements ICustomMessageViewGroup {
        CustomHolder(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }
}
