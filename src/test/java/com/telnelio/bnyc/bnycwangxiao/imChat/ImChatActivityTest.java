/*
 * Opens ImChatActivity through TencentIm.pushChat and checks what the chat screen does with the IM
 * conversation and with JavaScript. Each test opens the chat with a peer, a type and an
 * isSendMessage flag. It taps the more panel's actions by index (0 album, 1 camera, 2 file, 3
 * scheme), then reads back the conversation's messages and the React context's JS events. The
 * album and file pickers need the storage permissions, and the camera case grants CAMERA as well.
 * The scheme bubble and the scheme action each emit a JS event and close the chat.
 */
package com.telnelio.bnyc.bnycwangxiao.imChat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.ReactContext;
import com.telnelio.bnyc.bnycwangxiao.MainActivity;
import com.telnelio.bnyc.bnycwangxiao.R;
import com.telnelio.bnyc.bnycwangxiao.TencentIm;
import com.tencent.imsdk.*;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ImChatActivityTest {
    private ReactContext reactContext;
    private MainActivity main;

    @Before
    public void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        reactContext = main.getReactActivityDelegate().getReactInstanceManager().getCurrentReactContext();
    }

    /**
     * Starts the chat through the module, so the intent carries exactly the extras pushChat
     * writes, then creates and resumes the activity with it. The name, scheme text and ids are
     * fixed so that assertEvent can check them.
     */
    private ActivityController<ImChatActivity> openChat(String peer, String type, String isSendMessage) {
        ((TencentIm) reactContext.nativeModules.get("TencentIm"))
                .pushChat(peer, "王同学", type, isSendMessage, "方案A", "s1", "2", "st1", args -> { });
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ImChatActivity.class, intent).setup();
    }

    private static TIMConversation conversation(String peer) {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
    }

    private static TIMElem sent(String peer, int index) {
        // The index follows send order in the peer's conversation: 0 is the first message sent.
        return conversation(peer).messages.get(index).getElement();
    }

    private static void grant(String... permissions) {
        // The grants are recorded on the application's shadow and apply to permission checks made
        // after this call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static void tap(Activity chat, int action) {
        ((ViewGroup) chat.findViewById(R.id.more_groups)).getChildAt(action).performClick();
        // Idles the main looper so that posted work, such as showing a dialog or starting an
        // activity, has run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertEvent(String name, String schemeId, String type, String peer) {
        assertEquals(name, reactContext.jsEvents.get(0).getKey());
        Map<?, ?> data = (Map<?, ?>) reactContext.jsEvents.get(0).getValue();
        // Joins the four values and compares them as one string, so an empty schemeId or type has
        // to come back as an empty string, not null.
        assertEquals(schemeId + type + peer + "王同学", "" + data.get("schemeId") + data.get("type") + data.get("id") + data.get("name"));
    }

    @Test
    public void opensWithTheTitleAReadConversationAndTheFourActions() {
        // Five messages are unread before opening, and opening the chat is expected to mark the
        // conversation read, leaving 0.
        conversation("p1").unreadMessageNum = 5;
        ImChatActivity chat = openChat("p1", "0", "0").get();
        TitleBarLayout titleBar = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar();
        assertEquals("王同学", titleBar.getMiddleTitle().getText().toString());
        // Expects a white title bar, a dark title and a hidden right icon; the colours are ARGB
        // ints.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) titleBar.getBackground()).getColor());
        assertEquals(0xFF292421, titleBar.getMiddleTitle().getCurrentTextColor());
        assertEquals(View.GONE, titleBar.getRightIcon().getVisibility());
        assertEquals(0, conversation("p1").getUnreadMessageNum());
        // With isSendMessage 0, nothing is sent on open.
        assertTrue(conversation("p1").messages.isEmpty());

        ViewGroup moreGroups = chat.findViewById(R.id.more_groups);
        chat.findViewById(R.id.more_btn).performClick();
        assertEquals(View.VISIBLE, moreGroups.getVisibility());
        String titles = "";
        for (int i = 0; i < moreGroups.getChildCount(); i++) {
            titles += ((TextView) moreGroups.getChildAt(i)).getText();
        }
        // Four actions in the order album, camera, file, scheme; the tap indexes in the other
        // tests rely on this order.
        assertEquals("相册相机文件方案", titles);
    }

    @Test
    public void sendsTheSchemeOnOpenAndATapOnItLooksItUpInJs() {
        ImChatActivity chat = openChat("p2", "3", "1").get();
        // With isSendMessage 1, the scheme is sent on open as a custom message whose JSON type is
        // always 5, whatever type was passed (here 3). The passed type goes into the JS event
        // instead.
        assertEquals("{\"text\":\"方案A\",\"schemeId\":\"s1\",\"type\":\"5\",\"studentId\":\"st1\",\"serviceType\":\"2\"}",
                new String(((TIMCustomElem) sent("p2", 0)).getData()));
        TextView bubble = chat.findViewById(R.id.test_custom_message_tv);
        assertEquals("方案A", bubble.getText().toString());
        bubble.performClick();
        assertEvent("lookScheme", "s1", "3", "p2");
        // Tapping the bubble emits lookScheme and finishes the chat.
        assertTrue(chat.isFinishing());
    }

    @Test
    public void anUnparseableCustomMessageShowsItsTextAndATapDoesNothing() {
        TIMCustomElem elem = new TIMCustomElem();
        // Data that is not JSON is sent before the chat opens, so it appears in the loaded
        // history.
        elem.setData("not json".getBytes());
        conversation("p3").sendMessage(new TIMMessage(elem));
        ImChatActivity chat = openChat("p3", "0", "0").get();
        TextView bubble = chat.findViewById(R.id.test_custom_message_tv);
        // The bubble falls back to a fixed prefix followed by the raw data. Tapping it neither
        // emits an event nor finishes the chat.
        assertEquals("不支持的自定义消息：not json", bubble.getText().toString());
        bubble.performClick();
        assertTrue(reactContext.jsEvents.isEmpty());
        assertFalse(chat.isFinishing());
    }

    @Test
    public void photoAndFilePicksAreSentWithTheStoragePermissions() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ImChatActivity chat = openChat("p4", "0", "0").get();
        ShadowActivity shadow = shadowOf(chat);
        tap(chat, 0);
        ShadowActivity.IntentForResult photo = shadow.getNextStartedActivityForResult();
        assertEquals(ImChatActivity.REQUEST_CODE_PHOTO + "image/*", photo.requestCode + photo.intent.getType());
        shadow.receiveResult(photo.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        tap(chat, 2);
        ShadowActivity.IntentForResult file = shadow.getNextStartedActivityForResult();
        assertEquals(ImChatActivity.REQUEST_CODE_FILE + "*/*", file.requestCode + file.intent.getType());
        shadow.receiveResult(file.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/2")));
        // The cancelled result adds no message, so only the two picks are sent, an image then a
        // file, each keeping the picked content URI as its path.
        shadow.receiveResult(file.intent, Activity.RESULT_CANCELED, null);

        assertEquals(2, conversation("p4").messages.size());
        assertEquals("content://media/1", ((TIMImageElem) sent("p4", 0)).getPath());
        assertEquals("content://docs/2", ((TIMFileElem) sent("p4", 1)).getPath());
    }

    @Test
    public void withoutStorageThePermissionDialogOpensInsteadOfThePicker() {
        ImChatActivity chat = openChat("p5", "0", "0").get();
        // Clears the activities started while opening, so the null check below sees only what the
        // tap started.
        shadowOf(chat).clearNextStartedActivities();
        tap(chat, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Without storage permission, the tap shows a dialog about storage (存储) instead of the
        // picker. Its negative button dismisses it and starts nothing.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("存储"));
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(chat).getNextStartedActivity());

        tap(chat, 2);
        // The positive button opens this app's details page in the system settings.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(chat).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.telnelio.bnyc.bnycwangxiao", settings.getDataString());
    }

    @Test
    public void aCapturedPhotoIsSentAndACancelledOneIsNot() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ImChatActivity chat = openChat("p6", "0", "0").get();
        tap(chat, 1);
        Intent capture = shadowOf(chat).getNextStartedActivity();
        // The camera action starts IMCameraActvity with camera_type 257. The loop runs that
        // activity twice on the same intent, once cancelled and once OK.
        assertEquals(257, capture.getIntExtra("camera_type", 0));
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            IMCameraActvity camera = Robolectric.buildActivity(IMCameraActvity.class, capture).setup().get();
            Intent system = shadowOf(camera).getNextStartedActivityForResult().intent;
            assertEquals("android.media.action.IMAGE_CAPTURE", system.getAction());
            Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            // A 4×4 bitmap goes in the data extra, which is where IMCameraActvity reads the
            // captured image.
            shadowOf(camera).receiveResult(system, result, new Intent().putExtra("data", bitmap));
            // Both results finish the camera activity.
            assertTrue(camera.isFinishing());
        }
        assertEquals(1, conversation("p6").messages.size());
        // Only the OK capture is sent, and its path, parsed as a URI, points at a non-empty file.
        assertTrue(new File(Uri.parse(((TIMImageElem) sent("p6", 0)).getPath()).getPath()).length() > 0);
    }

    @Test
    public void theSchemeActionAsksJsForASchemeAndCloses() {
        ImChatActivity chat = openChat("p7", "0", "0").get();
        tap(chat, 3);
        // The scheme action emits scheme with an empty schemeId and type, plus the peer and the
        // name, then finishes.
        assertEvent("scheme", "", "", "p7");
        assertTrue(chat.isFinishing());
    }

    @Test
    public void backFinishesAndDestroyExitsTheChat() {
        ActivityController<ImChatActivity> controller = openChat("p8", "0", "0");
        ChatLayout chatLayout = controller.get().findViewById(R.id.chat_layout);
        controller.pause();
        // Back is handled, so onKeyDown returns true, and it finishes the chat.
        assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(controller.get().isFinishing());
        controller.stop().destroy();
        // After destroy, a message sent through the old layout must not reach the conversation,
        // which shows that the chat was detached from the peer.
        chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage("{}"), false);
        assertTrue(conversation("p8").messages.isEmpty());
    }
}
