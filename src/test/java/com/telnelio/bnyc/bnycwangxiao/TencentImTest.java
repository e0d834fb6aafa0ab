/*
 * Drives the TencentIm module taken from a started MainActivity and records what each call hands
 * its callback. The cases cover the login answers, the friend unread counts that identifier
 * returns, and the extras and request code with which pushChat starts the chat screen for a
 * result.
 */
package com.telnelio.bnyc.bnycwangxiao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.friendship.TIMFriend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TencentImTest {
    private MainActivity main;
    private TencentIm tencentIm;
    private final List<Object> answers = new ArrayList<>();
    /**
     * Keeps only the second argument of each callback invocation, which carries the answer these
     * tests compare.
     */
    private final Callback callback = args -> answers.add(args[1]);

    @Before
    public void startApp() {
        // The IM manager is a process-wide singleton, so the login user is cleared before each
        // test; otherwise one test's login would leak into the next.
        TIMManager.getInstance().setLoginUser(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tencentIm = (TencentIm) main.getReactActivityDelegate().getReactInstanceManager().getCurrentReactContext().nativeModules.get("TencentIm");
    }

    @Test
    public void loginTimAnswers1OnSuccessAnd2OnFailure() {
        tencentIm.loginTim("13800000000", callback);
        tencentIm.loginTim("", callback);
        // A phone number answers "1" and becomes the login user. The empty one answers "2", and
        // the earlier login user stays in place.
        assertEquals(Arrays.asList("1", "2"), answers);
        assertEquals("13800000000", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void identifierAnswersTheFriendsUnreadCountsAndNothingBeforeLogin() {
        TIMFriendshipManager.getInstance().friends.put("13900000000",
                Arrays.asList(new TIMFriend("teacherA"), new TIMFriend("teacherB")));
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "teacherA").unreadMessageNum = 3;
        tencentIm.identifier("13900000000", callback);
        tencentIm.loginTim("13900000000", callback);
        tencentIm.identifier("13900000000", callback);
        // Before login, identifier answers an empty list. After login, it answers one map per
        // friend, holding the peer id and its unread count as a double, so teacherB, with no
        // messages, reports 0.0.
        assertEquals("[[], 1, [{idName=teacherA, count=3.0}, {idName=teacherB, count=0.0}]]", answers.toString());
    }

    @Test
    public void pushChatStartsTheChatForResultWithTheExtrasAsWritten() {
        tencentIm.pushChat("teacherA", "张老师", "4", "1", "方案一", "s9", "2", "st7", callback);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The chat screen is started for a result under request code 100.
        assertEquals(100, started.requestCode);
        Intent intent = started.intent;
        assertEquals("com.telnelio.bnyc.bnycwangxiao.imChat.ImChatActivity", intent.getComponent().getClassName());
        String extras = "";
        // Reads the eight extras in the same order as pushChat's arguments, so the expected string
        // mirrors that argument list.
        for (String name : "id name type isSendMessage schemeNo schemeId serviceType studentId".split(" ")) {
            extras += intent.getStringExtra(name) + " ";
        }
        assertEquals("teacherA 张老师 4 1 方案一 s9 2 st7 ", extras);
    }
}
