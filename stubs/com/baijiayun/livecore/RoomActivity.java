/* Stand-in for Baijiayun's live and playback rooms: it shows what the room was entered with. */
package com.baijiayun.livecore;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.TreeSet;

public class RoomActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        Bundle extras = getIntent().getExtras();
        for (String key : new TreeSet<>(extras.keySet())) {
            view.append(key + ": " + extras.get(key) + "\n");
        }
        setContentView(view);
    }
}
