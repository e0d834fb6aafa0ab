/*
 * Starts the system camera as soon as it is created. On a successful result, it compresses the
 * small bitmap returned in the data extra into a timestamped JPEG in the app's files directory. It
 * reports the file path, or the error, through the static mCallBack, which a caller sets before
 * starting this activity. With no callback set, the file is still written and nobody is told.
 */
package com.telnelio.bnyc.bnycwangxiao.imChat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes one photo with the system camera, writes it to a JPEG file of the app and hands that
 * file's path to mCallBack. A cancelled capture just finishes.
 */
public class IMCameraActvity extends Activity {

    private static final int REQUEST_CODE_CAPTURE = 1;

    /**
     * Static, so it is shared by every instance. It has to be set before the activity starts, and
     * nothing here clears it afterwards. While it is null, results and errors go unreported.
     */
    public static IUIKitCallBack mCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled capture or a null intent skips the file and the
        // callback and goes straight to finish.
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK && data != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            File file = new File(getFilesDir(), "capture_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 90 out of 100. An exception while opening or writing the file goes to
                // onError with code -1 and the exception's message.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                if (mCallBack != null) {
                    mCallBack.onSuccess(file.getAbsolutePath());
                }
            } catch (Exception e) {
                if (mCallBack != null) {
                    mCallBack.onError("IMCameraActvity", -1, e.getMessage());
                }
            }
        }
        // Runs on every path, so the activity closes as soon as the camera returns.
        finish();
    }
}
