/* Stand-in for the IM UI kit's message builders: custom from its JSON, image and file from their Uri. */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

public class MessageInfoUtil {
    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        return new MessageInfo(new TIMMessage(elem));
    }

    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        return new MessageInfo(new TIMMessage(new TIMImageElem(uri.toString())));
    }

    public static MessageInfo buildFileMessage(Uri uri) {
        return new MessageInfo(new TIMMessage(new TIMFileElem(uri.toString())));
    }
}
