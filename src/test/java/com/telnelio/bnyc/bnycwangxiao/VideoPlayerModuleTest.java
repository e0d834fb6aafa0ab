/*
 * Calls each VideoPlayerModule entry point from a running MainActivity, then builds the screen it
 * launched and compares the text that screen shows. Each case checks which values arrive, under
 * which names and in what form.
 */
package com.telnelio.bnyc.bnycwangxiao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.livecore.RoomActivity;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerModuleTest {
    private MainActivity main;
    private VideoPlayerModule module;

    @Before
    public void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        module = (VideoPlayerModule) main.getReactActivityDelegate().getReactInstanceManager().getCurrentReactContext().nativeModules.get("VideoPlayerModule");
    }

    /**
     * Takes the next started intent, checks that it targets the given class, runs that activity
     * with the intent and returns the text of the first child of its content view.
     */
    private String shown(Class<? extends Activity> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ViewGroup content = Robolectric.buildActivity(screen, intent).setup().get().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void startVideoPlayerActivityPlaysTheVideoAndRefusesAnIdThatIsNoNumber() {
        module.startVideoPlayerActivity("42", "tk1");
        // The string id 42 arrives as a long extra. A non-numeric id such as abc is expected to
        // throw JSApplicationIllegalArgumentException.
        assertEquals(42L, shadowOf(main).peekNextStartedActivity().getLongExtra("videoId", 0));
        assertEquals("video: 42\ntoken: tk1\noffline: false", shown(PlayerActivity.class));
        assertThrows(JSApplicationIllegalArgumentException.class, () -> module.startVideoPlayerActivity("abc", "tk1"));
    }

    @Test
    public void enterLiveRoomOpensTheRoomWithTheTokenRoomAndPrefix() {
        module.enterLiveRoom("tk2", "room7");
        // The live room is expected to get a fixed prefix along with the token and the room id.
        // The replay room instead gets a session id and no prefix.
        assertEquals("prefix: 100yucai\nroom: live\nroomId: room7\ntoken: tk2\n", shown(RoomActivity.class));
    }

    @Test
    public void enterRePlayRoomOpensThePlaybackRoomWithTheThree() {
        module.enterRePlayRoom("room8", "sess3", "tk3");
        assertEquals("room: playback\nroomId: room8\nsessionId: sess3\ntoken: tk3\n", shown(RoomActivity.class));
    }
}
