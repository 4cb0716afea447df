/*
 * Exercises the game activity under Robolectric, calling its game-services methods directly or by
 * reflection and checking the reported services status and the messages logged under the Engine
 * and AmazonGames tags. Service start-up is posted to the main looper, so tests idle it or run one
 * task to decide when start-up completes. Every test ends by shutting the services down, because
 * the client keeps its state in static fields shared across tests.
 */
package com.galvotia.luftrausers;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * JUnit makes a new test object for each test, so each test gets its own activity that is
	 * created but not resumed.
	 */
	private final LRNativeActivity game = Robolectric.buildActivity(LRNativeActivity.class).create().get();

	private void call(String name) {
		ReflectionHelpers.callInstanceMethod(game, name);
	}

	/**
	 * Each message ends in a newline, so a tag with no logs gives an empty string.
	 */
	private static String log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").collect(Collectors.joining());
	}

	@After
	public void shutdown() {
		call("shutdownAmazonGames");
	}

	@Test
	public void launchStartsGameActivity() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				.addFlags(FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).putExtra("level", 3);
		Activity launcher = Robolectric.buildActivity(LRLauncherActivity.class, launch).create().get();
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertTrue(launcher.isFinishing());
		assertEquals(LRNativeActivity.class.getName(), started.getComponent().getClassName());
		// Masking both flags checks that clear-top is set and that the launch intent's
		// exclude-from-recents flag is not carried over.
		assertEquals(FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & (FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
		assertEquals(3, started.getIntExtra("level", 0));
		assertTrue(Robolectric.buildActivity(LRNativeActivity.class, started).create().resume().pause().destroy().get().isDestroyed());
	}

	@Test
	public void activityResultGoesToEngine() {
		game.onActivityResult(7, Activity.RESULT_OK, new Intent("done"));
		// Request code, result code and intent reach the engine unchanged; RESULT_OK is -1.
		assertEquals("result 7 -1 Intent { act=done }\n", log("Engine"));
	}

	@Test
	public void playServicesMissing() {
		assertFalse(game.isGooglePlayServicesAvailable());
	}

	@Test
	public void gameServicesStartOnce() {
		idleMainLooper();
		call("initializeAmazonGames");
		call("initializeAmazonGames");
		// The status is still 1 after two calls, and one task leaves the looper idle, so the
		// second call posted no further start-up.
		assertEquals(1, game.getAmazonGamesStatus());
		runMainLooperOneTask();
		assertTrue(shadowMainLooper().isIdle());
		assertEquals(2, game.getAmazonGamesStatus());
	}

	@Test
	public void commandsReachClients() {
		call("initializeAmazonGames");
		idleMainLooper();
		game.amazonGamesCommand(0, "ace", 0);
		game.amazonGamesCommand(1, "time", 42);
		game.amazonGamesCommand(2, null, 0);
		game.amazonGamesCommand(3, "time", 0);
		game.amazonGamesCommand(4, "time", 0);
		// Five commands give just two log lines: the achievements listing, then the board's best
		// score of 42.
		assertEquals("achievements {ace=100.0}\nleaderboard time best 42\n", log("AmazonGames"));
	}

	@Test
	public void shutdownStopsAndRetries() {
		call("initializeAmazonGames");
		call("shutdownAmazonGames");
		// Shutting down before the posted start-up runs cancels it, so idling leaves the status at
		// 0, and a later initialize can still succeed.
		idleMainLooper();
		assertEquals(0, game.getAmazonGamesStatus());
		call("initializeAmazonGames");
		idleMainLooper();
		assertEquals(2, game.getAmazonGamesStatus());
		call("shutdownAmazonGames");
		game.amazonGamesCommand(2, null, 0);
		assertEquals(0, game.getAmazonGamesStatus());
		assertEquals("", log("AmazonGames"));
	}
}
