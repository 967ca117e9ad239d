/*
 * Checks what a race result leaves in UserFile for a racer set up by Game.topRacer: a lost race, a
 * won race on a place's third track, and upgrades that are already at their top. The tests run in
 * name order a, b, c, and each starts on the screen the one before left.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** What lost and won races leave behind, and the upgrade limits. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ResultRulesTest {
	@BeforeClass
	public static void start() {
		Game.start();
		Game.topRacer();
	}

	@Test
	public void a_lostRaceUnlocksNothingAndOffersTheRaceAgain() {
		Game.newRaceOnFirstTrack();
		Game.toRacing();
		// Holding DOWN from the start lets every rival pass, so the car finishes sixth.
		Game.hold(Game.DOWN, 700); // let the rivals go
		Game.drive(20000);
		assertEquals(6, MainCanvas.level_rank);
		int gold = UserFile.gold;
		// A loss pays no rank or stun bonus, yet the total bonus is still banked, and no track or
		// cup opens.
		Game.results();
		assertFalse(MainCanvas.levelPassed);
		assertEquals(0, MainCanvas.level_rank_bonus);
		assertEquals(0, MainCanvas.level_stun_bonus);
		assertEquals(gold + MainCanvas.level_inall_bonus, UserFile.gold);
		assertFalse(UserFile.level_open[0][1] || UserFile.level_champion[0][0]);
		assertEquals(MainCanvas.STATE_PROMOTION, MainCanvas.curGameState);
		Game.screen();
		// Left soft on the result screen goes back to the track menu on the same track, for a new
		// try.
		Game.press(Game.SOFT_L);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_TRACK, 50);
		assertEquals(0, UserFile.currentLevel);
	}

	@Test
	public void b_passingThePlacesThirdTrackOpensTheNextPlace() {
		// Opens tracks 1 and 2 by hand so the third track of place 0 can be chosen; UP from track
		// 0 then wraps to track 2.
		UserFile.level_open[0][1] = UserFile.level_open[0][2] = true;
		Game.press(Game.SOFT_R);
		Game.press(Game.FIRE);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_TRACK, 50);
		Game.press(Game.UP);
		assertEquals(2, UserFile.currentLevel);
		Game.load();
		Game.toRacing();
		Game.drive(20000);
		Game.results();
		assertTrue(MainCanvas.levelPassed);
		// Passing track 2 opens the next place and its first track, 3, and moves the player there.
		assertTrue(UserFile.place_open[0][1] && UserFile.level_open[0][3]);
		assertEquals(1, UserFile.racePlace);
		assertEquals(3, UserFile.currentLevel);
		Game.press(Game.SOFT_L);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_TRACK, 50);
		assertEquals("Seashore1", UserConsts.STR_TRACK_NAME[UserFile.currentLevel]);
	}

	@Test
	public void c_theTopLevelCannotBeBoughtAgain() {
		Game.press(Game.SOFT_R);
		Game.press(Game.SOFT_R);
		Game.press(Game.FIRE);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_CONTINUE, 50);
		Game.press(Game.DOWN);
		Game.press(Game.FIRE);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_PROMOTION, 50);
		// With this much gold only the level cap can stop a purchase.
		UserFile.gold = 100000;
		for (int item = 0; item < 3; item++) {
			Game.press(Game.FIRE);
			Game.press(Game.DOWN);
		}
		// Fire on each of the three items changes nothing: 8 and 6 are already the top levels of
		// the first two items, and no gold is taken.
		assertEquals(100000, UserFile.gold);
		assertEquals(8, UserFile.level[0][0]);
		assertEquals(6, UserFile.level[0][1]);
		Game.screen();
		// This promotion screen was reached from the continue menu rather than a race, so left
		// soft offers no race.
		Game.press(Game.SOFT_L); // no next race from here
		assertEquals(MainCanvas.STATE_PROMOTION, MainCanvas.curGameState);
	}
}
