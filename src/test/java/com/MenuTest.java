/*
 * Boots the game once and drives the main menu like a player: a test sets menu_main_index
 * directly, presses keys through Game, then checks the canvas state, the menu index and the sound
 * fields in GameUtil. All tests share one running game, so each must start and end on the main
 * menu. Game.screen paints between frames, so any paint exception fails the test in progress.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gck.Gck_Manager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import util.GameUtil;

/** The main menu and what it opens; every test starts and ends on the main menu. */
public class MenuTest {
	@BeforeClass
	public static void start() {
		// Runs once for the class: the start-up is played with music on and no network, and ends
		// on the main menu.
		Game.start();
	}

	@Before
	public void onMainMenu() {
		// Fails early if the previous test left the game anywhere but the ready main menu, where
		// the menu actor plays action 26.
		Game.mainMenuReady();
	}

	private static void choose(int item) {
		// Picking the item by index skips scrolling, so FIRE opens it at once.
		MainCanvas.menu_main_index = item;
		Game.press(Game.FIRE);
	}

	@Test
	public void job02_upAndDownWrapOverSevenItemsAndLeftSoftChooses() {
		// Seven items, 0 to 6: UP from 0 wraps to 6, and DOWN from 6 comes back to 0.
		MainCanvas.menu_main_index = 0;
		Game.press(Game.UP);
		assertEquals(6, MainCanvas.menu_main_index);
		Game.press(Game.DOWN);
		assertEquals(0, MainCanvas.menu_main_index);
		// Each '8' moves down as DOWN does: three of them take 0 to 3, and the DOWN after makes 4.
		Game.press('8');
		Game.press('8');
		Game.press('8');
		Game.press(Game.DOWN);
		assertEquals(4, MainCanvas.menu_main_index);
		Game.screen();
		// The left soft key chooses as FIRE does; item 4 opens the options, and SOFT_R leaves
		// them.
		Game.press(Game.SOFT_L);
		assertEquals(MainCanvas.STATE_OPTIONS, MainCanvas.curGameState);
		Game.press(Game.SOFT_R);
		Game.mainMenuReady();
	}

	@Test
	public void job03_gameCircleShowsTheStandInPageUntilASoftKey() {
		choose(1);
		// Item 1 hands the keys to Gck_Manager's page, which stays non-idle while it shows.
		assertFalse(Gck_Manager.getInstance().is_idel_st());
		Game.screen();
		Game.press(Game.DOWN); // the page has the keys, not the menu
		assertEquals(1, MainCanvas.menu_main_index);
		Game.press(Game.SOFT_L);
		// Two frames let the manager go idle and the menu take the keys again.
		Game.frames(2);
		assertTrue(Gck_Manager.getInstance().is_idel_st());
		assertEquals(MainCanvas.STATE_MENU_MAIN, MainCanvas.curGameState);
	}

	@Test
	public void job04_recommendedShowsTheStandInPageUntilASoftKey() {
		choose(2);
		assertFalse(Gck_Manager.getInstance().is_idel_st());
		Game.screen();
		Game.press(Game.SOFT_R);
		Game.frames(2);
		assertTrue(Gck_Manager.getInstance().is_idel_st());
		// DOWN moving from 2 to 3 shows the menu has its keys back after the page closed.
		Game.press(Game.DOWN);
		assertEquals(3, MainCanvas.menu_main_index);
	}

	@Test
	public void job05_moreGamesHandsThePortalAddressToTheHost() {
		// Cleared, so get(0) can only be this test's request, recorded by the listener that
		// Game.boot adds.
		Game.requests.clear();
		choose(3);
		Game.until(() -> !Game.requests.isEmpty(), 200);
		assertTrue(Game.requests.get(0), Game.requests.get(0).indexOf("http://portal.example/gamecms/") >= 0);
		Game.press(Game.DOWN);
		assertEquals(4, MainCanvas.menu_main_index);
		assertEquals(MainCanvas.STATE_MENU_MAIN, MainCanvas.curGameState);
	}

	@Test
	public void job06_optionsTurnMusicOnAndOffAndSetTheVolume() {
		// The options open with the volume actor on DEFAULT_SOUNDLEVEL. One LEFT is expected to
		// land on Device.VOLUME[2].
		choose(4);
		assertEquals(MainCanvas.STATE_OPTIONS, MainCanvas.curGameState);
		assertEquals(MainCanvas.DEFAULT_SOUNDLEVEL, MainCanvas.actor_ui.getActionID());
		Game.press(Game.LEFT);
		assertEquals(Device.VOLUME[2], GameUtil.currentSoundLevel);
		// Four RIGHTs from step 2 reach step 5 after three presses; the fourth leaves it at 5, so
		// 5 is the top step.
		for (int i = 0; i < 4; i++) {
			Game.press(Game.RIGHT);
		}
		assertEquals(Device.VOLUME[5], GameUtil.currentSoundLevel);
		assertEquals("Mode2.dot", GameUtil.soundName);
		// DOWN turns the music off, and the actor shows action 0. While the music is off, LEFT
		// leaves soundLevel at 5.
		Game.press(Game.DOWN);
		assertFalse(GameUtil.bSound);
		assertEquals(0, MainCanvas.actor_ui.getActionID());
		Game.press(Game.LEFT); // no volume while off
		assertEquals(5, MainCanvas.soundLevel);
		Game.screen();
		// Cleared so that the check after UP proves that turning the music back on asks for the
		// tune again. The actor returns to level 5.
		GameUtil.soundName = null;
		Game.press(Game.UP);
		assertTrue(GameUtil.bSound);
		assertEquals("Mode2.dot", GameUtil.soundName);
		assertEquals(5, MainCanvas.actor_ui.getActionID());
		Game.press(Game.FIRE);
		Game.mainMenuReady();
	}

	@Test
	public void job07_helpAndAboutScrollAndGoBack() {
		choose(5);
		assertEquals(MainCanvas.STATE_HELPNABOUT, MainCanvas.curGameState);
		// The help text is longer than one screen, so it can scroll.
		assertTrue(MainCanvas.help_text.length > MainCanvas.help_screen_length);
		// UP at the top does nothing: the index stays 0.
		Game.press(Game.UP);
		assertEquals(0, MainCanvas.help_index);
		// Holding DOWN for 400 frames runs the index to the bottom, and it stops at the last full
		// screen, length minus screen length.
		Game.hold(Game.DOWN, 400);
		assertEquals(MainCanvas.help_text.length - MainCanvas.help_screen_length, MainCanvas.help_index);
		Game.screen();
		Game.press(Game.UP);
		assertTrue(MainCanvas.help_index < MainCanvas.help_text.length - MainCanvas.help_screen_length);
		Game.press(Game.SOFT_R);
		Game.mainMenuReady();
	}
}
