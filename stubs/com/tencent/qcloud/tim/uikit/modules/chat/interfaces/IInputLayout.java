/* Stand-in for the IM UI kit's input bar interface. */
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import android.widget.EditText;

public interface IInputLayout {
    EditText getInputText();
}
