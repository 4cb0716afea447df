/*
 * Hosts the game's native code from the luftrausers library and offers public methods that report
 * Google Play services availability and send achievement and leaderboard commands to the Amazon
 * Games client. Amazon Games setup is tracked by one flag. It is set just before initialize and
 * cleared by either callback or by shutdown. The synchronized methods share that flag, and
 * getAmazonGamesStatus combines it with the client's own initialized state. Activity results go
 * straight to native code.
 */
package com.galvotia.luftrausers;

import android.app.Activity;
import android.content.Intent;

import com.amazon.ags.api.AmazonGames;
import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.synelor.dex.android.DexNativeActivity;

import java.util.EnumSet;

public class LRNativeActivity extends DexNativeActivity {

	/**
	 * True from the start of initialize until a callback or shutdown clears it; guarded by this
	 * object's monitor.
	 */
	private boolean mAmazonGamesInitializing;
	
	/**
	 * Implemented in the native library; it receives this activity along with the raw result
	 * arguments.
	 */
	private native static void nativeOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		nativeOnActivityResult(this, requestCode, resultCode, data);
	}
	
	public boolean isGooglePlayServicesAvailable() {
		// Any status other than SUCCESS, such as a missing or outdated install, yields false.
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if(status == ConnectionResult.SUCCESS) {
			return true;
		} else {
			return false;
		}
	}
	
	private synchronized void setAmazonGamesInitializing(boolean initializing) {
		mAmazonGamesInitializing = initializing;
	}
	
	private synchronized void initializeAmazonGames() {
		// The flag blocks a second call while a callback is pending; isInitialized blocks one
		// after success.
		if(mAmazonGamesInitializing || AmazonGamesClient.isInitialized()) {
			// Already initialized or attempting to initialize
			return;
		}
		
		mAmazonGamesInitializing = true;
		// Both callbacks clear the flag through the synchronized setter, so a not-ready result
		// lets a later call try again.
		AmazonGamesClient.initialize(this, new AmazonGamesCallback() {
			
			@Override
			public void onServiceReady(AmazonGamesClient amazonGamesClient) {
				setAmazonGamesInitializing(false);
			}
			
			@Override
			public void onServiceNotReady(AmazonGamesStatus reason) {
				setAmazonGamesInitializing(false);
			}
			
		}, EnumSet.of(AmazonGamesFeature.Achievements, AmazonGamesFeature.Leaderboards));
	}
	
	/**
	 * Amazon Games Status values
	 */
	private static final int AMAZON_GAMES_STATUS_NOT_INITIALIZED = 0;
	private static final int AMAZON_GAMES_STATUS_INITIALIZING = 1;
	private static final int AMAZON_GAMES_STATUS_INITIALIZED = 2;
	
	/**
	 * The client's initialized state is checked first, so after a ready callback the result is 2
	 * even though the flag is now false.
	 */
	public synchronized int getAmazonGamesStatus() {
		if(AmazonGamesClient.isInitialized()) {
			return AMAZON_GAMES_STATUS_INITIALIZED;
		} else if(mAmazonGamesInitializing) {
			return AMAZON_GAMES_STATUS_INITIALIZING;
		} else {
			return AMAZON_GAMES_STATUS_NOT_INITIALIZED;
		}
	}
	
	/**
	 * Amazon Games Command with ID and extra parameter
	 */
	private static final int AMAZON_GAMES_CMD_UNLOCK_ACHIEVEMENT = 0;
	private static final int AMAZON_GAMES_CMD_REGISTER_SCORE = 1;
	private static final int AMAZON_GAMES_CMD_SHOW_ACHIEVEMENTS = 2;
	private static final int AMAZON_GAMES_CMD_SHOW_SCORES = 3;
	
	/**
	 * Does nothing when no client instance exists or the needed sub-client is null, and unknown
	 * cmd values match no case. args carries the achievement or leaderboard ID; extra is used only
	 * as the score.
	 */
	public void amazonGamesCommand(int cmd, String args, int extra) {
		AmazonGames amazonGames = AmazonGamesClient.getInstance();
		
		if(amazonGames != null) {
			AchievementsClient achievementsClient = amazonGames.getAchievementsClient();
			LeaderboardsClient leaderboardsClient = amazonGames.getLeaderboardsClient();
			
			switch(cmd) {
			case AMAZON_GAMES_CMD_UNLOCK_ACHIEVEMENT:
				/* 100% progress for the given achievement */
				if(achievementsClient != null) {
					// 100.0f reports the achievement as fully complete.
					achievementsClient.updateProgress(args, 100.0f);
				}
				break;
			case AMAZON_GAMES_CMD_REGISTER_SCORE:
				/* Submit score extra to the leaderboard with ID args */
				if(leaderboardsClient != null) {
					leaderboardsClient.submitScore(args, extra);
				}
				break;
			case AMAZON_GAMES_CMD_SHOW_ACHIEVEMENTS:
				/* Show achievement overlay */
				if(achievementsClient != null) {
					achievementsClient.showAchievementsOverlay();
				}
				break;
			case AMAZON_GAMES_CMD_SHOW_SCORES:
				if(leaderboardsClient != null) {
					// args names the leaderboard whose overlay opens; extra is ignored here.
					leaderboardsClient.showLeaderboardOverlay(args);
				}
				break;
			}
		}
	}
	
	private synchronized void shutdownAmazonGames() {
		// Clearing the flag lets initializeAmazonGames start again even if a callback never
		// arrived.
		AmazonGamesClient.shutdown();
		mAmazonGamesInitializing = false;
	}
	
	static {
		// Load native library
		System.loadLibrary("luftrausers");
	}
}
