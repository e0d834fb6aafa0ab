/*
 * Base class for the chat input bar. On construction it inflates chat_input_layout into this
 * LinearLayout and binds the shared controls to protected fields for subclasses. Both constructors
 * run initViews, which ends by calling the abstract initExtraViews hook, so subclasses set up
 * their own parts after the shared views are bound. Of IInputLayout, it supplies getInputText,
 * which returns the bound message field.
 */
package com.telnelio.bnyc.bnycwangxiao.imChat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnelio.bnyc.bnycwangxiao.R;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IInputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;

import java.util.ArrayList;
import java.util.List;

public abstract class InputLayoutUIHelper extends LinearLayout implements IInputLayout {

    private static String TAG = InputLayoutUIHelper.class.getSimpleName();

    protected Activity activity;

    protected View moreGroups;

    protected Button voiceInputButton;
    protected Button sendButton;

    protected ImageView voiceInputSwitch;

    protected ImageView faceButton;
    protected ImageView moreButton;

    protected EditText messageInput;

    /**
     * Both action lists start empty, and nothing in this class adds to them.
     */
    protected List<InputMoreActionUnit> actionUnits = new ArrayList<>();
    protected List<InputMoreActionUnit> moreActionUnits = new ArrayList<>();

    public InputLayoutUIHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InputLayoutUIHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The view's context must be an Activity, or the cast throws ClassCastException.
        activity = (Activity) getContext();
        inflate(activity, R.layout.chat_input_layout, this);
        moreGroups = findViewById(R.id.more_groups);
        voiceInputButton = findViewById(R.id.chat_voice_input);
        voiceInputSwitch = findViewById(R.id.voice_input_switch);
        faceButton = findViewById(R.id.face_btn);
        moreButton = findViewById(R.id.more_btn);
        sendButton = findViewById(R.id.send_btn);
        messageInput = findViewById(R.id.chat_message_input);
        // This runs inside the superclass constructor, before a subclass's own field initializers
        // run. Subclass fields it assigns can therefore be overwritten by those initializers.
        initExtraViews();
    }

    protected abstract void initExtraViews();

    @Override
    public EditText getInputText() {
        return messageInput;
    }

}
