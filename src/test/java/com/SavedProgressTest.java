/*
 * Wins the first track, goes to the main menu, then restarts the game and checks that gold,
 * upgrades, record time, cup, unlocks, current track and story flag come back from the store.
 * Clearing character and gold before the second start makes sure their values are read back and
 * not left over in memory.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SavedProgressTest {
	@Test
	public void job20_progressComesBackAfterQuittingAndStartingAgain() throws Exception {
		Game.start();
		UserFile.level[0] = new int[] { 8, 6, 8 };
		Game.newRaceOnFirstTrack();
		Game.toRacing();
		Game.drive(20000);
		Game.results();
		assertTrue(MainCanvas.levelPassed);
		assertEquals(MainCanvas.STATE_PROMOTION, MainCanvas.curGameState);
		Game.press(Game.SOFT_R);
		Game.mainMenuReady();
		int gold = UserFile.gold;
		int time = UserFile.modeA_finish_time[0];
		boolean cup = UserFile.level_champion[0][0];
		assertTrue(gold > 0 && time > 0);

		Game.restart();
		UserFile.character = -1; // what a new run holds before the splash reads the store
		UserFile.gold = 0;
		Game.start();
		assertEquals(0, UserFile.character);
		assertEquals(gold, UserFile.gold);
		assertArrayEquals(new int[] { 8, 6, 8 }, UserFile.level[0]);
		assertEquals(time, UserFile.modeA_finish_time[0]);
		assertEquals(cup, UserFile.level_champion[0][0]);
		assertTrue(UserFile.place_open[0][0] && UserFile.level_open[0][1] && !UserFile.level_open[0][2]);
		// After a win on track 0, the saved current track is track 1.
		assertEquals(1, UserFile.currentLevel);
		assertTrue(UserFile.dialog[0][0]);
	}
}
