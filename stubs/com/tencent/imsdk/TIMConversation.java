/* Stand-in for the IM SDK's conversation, in memory in place of the IM server. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    public final List<TIMMessage> messages = new ArrayList<>();
    public long unreadMessageNum;

    public long getUnreadMessageNum() {
        return unreadMessageNum;
    }

    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        unreadMessageNum = 0;
        callBack.onSuccess();
    }

    public void sendMessage(TIMMessage message) {
        messages.add(message);
    }
}
