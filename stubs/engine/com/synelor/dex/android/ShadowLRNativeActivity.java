// Stand-in for the native engine under Robolectric: logs the activity results it is handed.
package com.synelor.dex.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import com.galvotia.luftrausers.LRNativeActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LRNativeActivity.class)
public class ShadowLRNativeActivity extends ShadowNativeActivity {
	@Implementation
	protected static void nativeOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i("Engine", "result " + requestCode + " " + resultCode + " " + data);
	}
}
