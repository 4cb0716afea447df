/*
 * Relays the launch intent to LRNativeActivity, then finishes itself.
 */
package com.galvotia.luftrausers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LRLauncherActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

	    // Delegate to the native activity class
	    Intent intent = getIntent();
	    intent.setClass(this, LRNativeActivity.class);
	    // Clear-top closes any activities above an existing native activity in the task; masking
	    // off the exclusion flag keeps the task in recents.
	    intent.setFlags((intent.getFlags() 
	            | Intent.FLAG_ACTIVITY_CLEAR_TOP) & ~Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	    startActivity(intent);

	    super.onCreate(savedInstanceState);
	    finish();
	}
	
}
