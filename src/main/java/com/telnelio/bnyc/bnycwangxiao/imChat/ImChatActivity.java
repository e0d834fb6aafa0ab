/*
 * Hosts a one-to-one IM chat screen inside a React Native activity and reports the user's choices
 * back to JavaScript. onCreate reads the peer id and name from the launching Intent, marks the
 * conversation read and wires the chat layout. When the isSendMessage extra is "1", it also sends
 * a custom scheme message built from further extras right away. The input "more" panel is rebuilt
 * with album, camera, file and scheme actions. Album and file picks return through
 * startActivityForResult and the shared callback field. Camera shots return through
 * IMCameraActvity's static callback. Tapping a scheme message or the scheme action emits a device
 * event to JavaScript and closes the activity.
 */
package com.telnelio.bnyc.bnycwangxiao.imChat;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.telnelio.bnyc.bnycwangxiao.R;
import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;

public class ImChatActivity extends ReactActivity {

    private ChatLayout chatLayout;
    private static String TAG = ImChatActivity.class.getSimpleName();
    private AlertDialog permissionDialog;

    /**
     * Both request codes are the only ones onActivityResult accepts, and both lead into the same
     * callback field.
     */
    public final static int REQUEST_CODE_PHOTO = 1012;
    public final static int REQUEST_CODE_FILE = 1011;

    /**
     * Looked up from the React instance manager the first time an event is emitted, then reused by
     * both emit paths.
     */
    private ReactContext reactContext;

    public final static int TYPE_SENDSCHEME_BACK = 1589;
    public final static String TYPE_SENDSCHEME_BACK_DATA = "TYPE_SENDSCHEME_BACK_DATA";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        chatLayout = findViewById(R.id.chat_layout);
        // setupChatLayout reads the title bar, input layout and message layout from chatLayout, so
        // the layout is initialised first.
        chatLayout.initDefault();
        setupChatLayout();
        // Marks the C2C conversation with the peer from the "id" extra as read. Both outcomes of
        // the callback are ignored.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, getIntent().getStringExtra("id")).setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        // The chat target comes from the same "id" and "name" extras that the emitted events later
        // carry back to JavaScript.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(getIntent().getStringExtra("name"));
        chatInfo.setId(getIntent().getStringExtra("id"));
        chatInfo.setType(TIMConversationType.C2C);

        chatLayout.setChatInfo(chatInfo);

        // The literal goes on the left of equals, so an absent extra simply skips the automatic
        // send.
        if ("1".equals(getIntent().getStringExtra("isSendMessage"))) {
            CustomMessageData cmd = new CustomMessageData();
            // The scheme number becomes the visible text that CustomMessageDrawListener shows in
            // the bubble.
            cmd.setText(getIntent().getStringExtra("schemeNo"));
            cmd.setSchemeId(getIntent().getStringExtra("schemeId"));
            // The "type" extra must be present, because convertToServerType calls equals on it.
            // For example, a JavaScript type "4" is stored as "1".
            cmd.setType(convertToServerType(getIntent().getStringExtra("type")));
            cmd.setStudentId(getIntent().getStringExtra("studentId"));
            cmd.setServiceType(getIntent().getStringExtra("serviceType"));
            String json = new Gson().toJson(cmd);
            // This JSON is the payload that CustomMessageDrawListener later decodes back into
            // CustomMessageData.
            MessageInfo customInfo = MessageInfoUtil.buildCustomMessage(json);
            if (chatLayout != null) {
                chatLayout.sendMessage(customInfo, false);
                // Hides the keyboard after the automatic send.
                chatLayout.getInputLayout().hideSoftInput();
            }
        }
    }

    private void setupChatLayout() {
        // 单聊标题设置仅展示返回按钮和标题，其他按钮不展示
        TitleBarLayout titleBarLayout = chatLayout.getTitleBar();
        titleBarLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        titleBarLayout.getMiddleTitle().setTextColor(getBaseContext().getResources().getColor(R.color.color_292421));
        titleBarLayout.setLeftIcon(R.mipmap.ic_back);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);

        // 输入更多面板去掉默认功能，改为自定义的相册、相机、文件和方案功能
        InputLayout inputLayout = chatLayout.getInputLayout();

        // The built-in capture, file, photo and video actions are switched off, so only the units
        // added below appear. They are added in this order: album, camera, file, scheme.
        inputLayout.disableCaptureAction(true);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(true);
        inputLayout.disableVideoRecordAction(true);

        InputMoreActionUnit xiangce = new InputMoreActionUnit();
        xiangce.setIconResId(R.mipmap.btn_xiangce);
        xiangce.setTitleId(R.string.str_xiangce);
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSendPhoto();
            }
        });
        inputLayout.addAction(xiangce);


        InputMoreActionUnit photo = new InputMoreActionUnit();
        photo.setIconResId(R.mipmap.btn_photo);
        photo.setTitleId(R.string.str_xiangji);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCapture();
            }
        });
        inputLayout.addAction(photo);


        InputMoreActionUnit wenjian = new InputMoreActionUnit();
        wenjian.setIconResId(R.mipmap.btn_wenjian);
        wenjian.setTitleId(R.string.btn_wenjian);
        wenjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSendFile();
            }
        });
        inputLayout.addAction(wenjian);

        // Tapping a decoded scheme message turns its server type back into a JavaScript type and
        // emits "lookScheme" with the scheme id, that type, and the peer id and name. The activity
        // then closes.
        CustomMessageDrawHelper.CustomMessageDrawListener drawListener =
                new CustomMessageDrawHelper.CustomMessageDrawListener(this, new DataCallback<CustomMessageData>() {
                    @Override
                    public void onResult(CustomMessageData messageData) {

                        if (reactContext == null) {
                            reactContext = getReactActivityDelegate().getReactInstanceManager().getCurrentReactContext();
                        }
                        WritableMap map = Arguments.createMap();
                        map.putString("schemeId", messageData.getSchemeId());
                        // The message's type must be non-null. For example, a server type "5" is
                        // sent to JavaScript as "3".
                        map.putString("type", convertToJsType(messageData.getType()));
                        map.putString("id", getIntent().getStringExtra("id"));
                        map.putString("name", getIntent().getStringExtra("name"));
                        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("lookScheme", map);
                        // The activity finishes right after emitting, leaving the JavaScript
                        // screen in front.
                        ImChatActivity.this.finish();
                    }
                });
        // The listener is registered before any message is sent from onCreate, so the automatic
        // scheme message is also drawn by it.
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(drawListener);

        InputMoreActionUnit fangan = new InputMoreActionUnit();
        fangan.setIconResId(R.mipmap.btn_fangan);
        fangan.setTitleId(R.string.str_fangan);
        fangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSchemeEvent();

            }
        });
        inputLayout.addAction(fangan);

    }

    /**
     * Maps JavaScript type codes to server codes: 4→1, 3→5, 5→2, 6→3. Any other value gives an
     * empty string, and a null input throws on equals. For the four mapped codes it is the exact
     * inverse of convertToJsType.
     */
    private String convertToServerType(String jsType) {
        String type = "";
        if (jsType.equals("4")) {
            type = "1";
        } else if (jsType.equals("3")) {
            type = "5";
        } else if (jsType.equals("5")) {
            type = "2";
        } else if (jsType.equals("6")) {
            type = "3";
        }
        return type;
    }

    /**
     * Inverse of convertToServerType: 5→3, 1→4, 2→5, 3→6. Any other value gives an empty string.
     */
    private String convertToJsType(String serverType) {
        String type = "";
        if (serverType.equals("5")) {
            type = "3";
        } else if (serverType.equals("1")) {
            type = "4";
        } else if (serverType.equals("2")) {
            type = "5";
        } else if (serverType.equals("3")) {
            type = "6";
        }
        return type;
    }

    /**
     * 如果缺少权限，去打开获取权限的弹窗
     * 否则直接返回true
     *
     * @param context
     * @param permission
     * @return 是否已经开启权限
     */
    private boolean checkPermission(Context context, String permission) {
        TUIKitLog.i(TAG, "checkPermission permission:" + permission + "|sdk:" + Build.VERSION.SDK_INT);
        //小于6.0不用动态申请
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int ret = ActivityCompat.checkSelfPermission(context, permission);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            // The dialog is shown and false is returned, so the calling action stops instead of
            // launching anything.
            showPermissionDialog(permission);
            return false;
        }
        return true;
    }

    // type：1 拍照，2 录音，3 录像，4 发送图片，5 发送文件
    private boolean checkPermissionsForType(int type) {
        // Every type needs write and then read storage access first. The checks stop at the first
        // missing permission, so at most one dialog appears per attempt.
        boolean ret = checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!ret) {
            return false;
        }
        ret = checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!ret) {
            return false;
        }
        // Album (4) and file (5) need only storage. A type code outside 1–5 also passes once
        // storage is granted.
        if (type == 4 || type == 5) {
            return true;
        } else if (type == 1) {
            return checkPermission(this, Manifest.permission.CAMERA);
        } else if (type == 2) {
            return checkPermission(this, Manifest.permission.RECORD_AUDIO);
        } else if (type == 3) {
            // The && short-circuits, so RECORD_AUDIO is checked only once CAMERA is granted.
            return checkPermission(this, Manifest.permission.CAMERA) && checkPermission(this, Manifest.permission.RECORD_AUDIO);
        }
        return true;
    }


    private void showPermissionDialog(final String permission) {
        // The dialog is built once and reused. Its message keeps naming the permission that was
        // missing the first time it was shown.
        if (null == permissionDialog) {
            String permissionName = "";
            // Strings are compared by reference, so a name is picked only when the very same
            // constant is passed in. READ_EXTERNAL_STORAGE has no entry, which leaves the name
            // empty in the hint.
            if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                permissionName = "存储";
            } else if (permission == Manifest.permission.CAMERA) {
                permissionName = "相机相册";
            } else if (permission == Manifest.permission.RECORD_AUDIO) {
                permissionName = "麦克风";
            }

            String hintContent = "使用该功能，需要开启" + permissionName + "权限，鉴于您禁用相关权限，请手动设置开启权限";
            permissionDialog = new AlertDialog.Builder(this).setMessage(hintContent)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            dismissPermissionDialog();

                            //跳转到设置界面
                            Uri packageURI = Uri.parse("package:" + getApplication().getPackageName());
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dismissPermissionDialog();
                        }
                    }).create();
        }
        permissionDialog.show();
    }

    /**
     * Called only from the dialog's own buttons, by which time permissionDialog exists.
     */
    private void dismissPermissionDialog() {
        permissionDialog.cancel();
    }

    /**
     * Set by startSendPhoto and startSendFile just before they launch a picker, and used in
     * onActivityResult. The most recently set callback handles the next result.
     */
    private IUIKitCallBack callback;

    private void startSendPhoto() {
        TUIKitLog.i(TAG, "startSendPhoto");
        boolean ret = checkPermissionsForType(4);
        if (!ret) {
            TUIKitLog.i(TAG, "startSendPhoto checkPermission failed");
            return;
        }
        // Asks any app that can return an openable image; the chosen Uri comes back in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The callback has to be stored before launching, because onActivityResult passes the
        // result only to whatever callback is stored then.
        setCallback(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                TUIKitLog.i(TAG, "onSuccess: " + data);
                // The picked content Uri is sent as an image message.
                MessageInfo info = MessageInfoUtil.buildImageMessage((Uri) data, true);
                if (chatLayout != null) {
                    chatLayout.sendMessage(info, false);
                    chatLayout.getInputLayout().hideSoftInput();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    private void startCapture() {
        TUIKitLog.i(TAG, "startCapture");
        boolean ret = checkPermissionsForType(1);
        if (!ret) {
            TUIKitLog.i(TAG, "startCapture checkPermission failed");
            return;
        }
        // The camera screen is started as a normal activity, not for a result. Its output arrives
        // through the static mCallBack field instead.
        Intent capture = new Intent(chatLayout.getContext(), IMCameraActvity.class);
        capture.putExtra("camera_type", 257);
        // Replaced on every capture. data is treated as a file path and converted to a file Uri
        // before it is sent.
        IMCameraActvity.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(data.toString())), true);
                if (chatLayout != null) {
                    chatLayout.sendMessage(info, false);
                    chatLayout.getInputLayout().hideSoftInput();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        };
        chatLayout.getContext().startActivity(capture);

    }

    private void startSendFile() {
        TUIKitLog.i(TAG, "startSendFile");
        boolean ret = checkPermissionsForType(5);
        if (!ret) {
            TUIKitLog.i(TAG, "startSendFile checkPermission failed");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type can be picked, and the result is sent as a file message.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        setCallback(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                MessageInfo info = MessageInfoUtil.buildFileMessage((Uri) data);
                if (chatLayout != null) {
                    chatLayout.sendMessage(info, false);
                    chatLayout.getInputLayout().hideSoftInput();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
        startActivityForResult(intent, REQUEST_CODE_FILE);
    }

    /**
     * Emits "scheme" with an empty schemeId and type, unlike "lookScheme", which carries a real
     * scheme. The activity then closes.
     */
    private void sendSchemeEvent() {
        if (reactContext == null) {
            reactContext = getReactActivityDelegate().getReactInstanceManager().getCurrentReactContext();
        }
        WritableMap map = Arguments.createMap();
        map.putString("schemeId", "");
        map.putString("type", "");
        map.putString("id", getIntent().getStringExtra("id"));
        map.putString("name", getIntent().getStringExtra("name"));
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("scheme", map);
        ImChatActivity.this.finish();
    }

    public void setCallback(IUIKitCallBack callback) {
        this.callback = callback;
    }

    /**
     * Only the two picker request codes with RESULT_OK reach the callback, so a cancelled pick
     * sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE && requestCode != REQUEST_CODE_PHOTO) {
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        // The callback receives the Uri, which the album and file handlers cast back from Object.
        Uri uri = data.getData();
        if (callback != null) {
            callback.onSuccess(uri);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer audioPlayer = AudioPlayer.getInstance();
        // Stops any voice message that is playing when the screen loses focus.
        audioPlayer.stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the chat in the IM layout after the activity is torn down.
        chatLayout.exitChat();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // Back closes this activity directly instead of taking the default handling in super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

}
