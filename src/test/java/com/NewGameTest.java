/*
 * Plays from the main menu to a loaded race with one shared game. JUnit runs the tests in name
 * order, and each test depends on the state the one before left. The tests set UserFile progress
 * fields directly, saving them when the store must hold them. They then walk racer select, the
 * continue menu, the place menu and the track menu, and check UserFile and MainCanvas after each
 * key.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** From the main menu to a loaded race; each test goes on from where the one before left off. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NewGameTest {
	@BeforeClass
	public static void start() {
		// Boots once; nothing resets the game between tests.
		Game.start();
	}

	private static void to(int state) {
		// Waits up to 50 frames for the state and fails if it never comes.
		Game.until(() -> MainCanvas.curGameState == state, 50);
	}

	private static void racerSelect() {
		// Item 0 of the main menu starts a new game, which opens racer select.
		MainCanvas.menu_main_index = 0;
		Game.press(Game.FIRE);
		to(MainCanvas.STATE_MENU_CHARACTER);
	}

	@Test
	public void job09_firstNewGameShowsThePreludeThenTheRacers() {
		// No racer chosen yet, the -1 of a fresh run. Opening racer select marks the prelude to be
		// shown and picks racer 0.
		assertEquals(-1, UserFile.character);
		racerSelect();
		assertEquals(MainCanvas.STATE_SHOW_PRE, MainCanvas.preGameState);
		assertEquals(0, UserFile.character);
		Game.screen();
	}

	@Test
	public void job10_racerSelectCyclesAndOpensIntroOrContinueMenu() {
		// LEFT from racer 0 wraps to 2, so there are three racers. Two RIGHTs go 2, then 0, then
		// 1, and the actor's action follows the racer.
		Game.press(Game.LEFT);
		assertEquals(2, UserFile.character);
		Game.press(Game.RIGHT);
		Game.press(Game.RIGHT);
		assertEquals(1, UserFile.character);
		assertEquals(1, MainCanvas.actor_ui.getActionID());
		Game.screen();
		Game.press(Game.FIRE); // a new racer: intro, the city and its first track open
		to(MainCanvas.STATE_MENU_PLACE);
		assertEquals(MainCanvas.STATE_SHOW_INTRO, MainCanvas.preGameState);
		// Progress belongs to one racer: racer 1 gets its first place and track, and racer 0 gets
		// none.
		assertTrue(UserFile.place_open[1][0] && UserFile.level_open[1][0]);
		assertFalse(UserFile.place_open[0][0]);
		Game.press(Game.SOFT_R);
		to(MainCanvas.STATE_MENU_CHARACTER);
		// Racer 1 is now the one chosen, and its progress sends FIRE to the continue menu instead
		// of the intro.
		Game.press(Game.FIRE); // the same racer now has progress
		to(MainCanvas.STATE_MENU_CONTINUE);
		Game.press(Game.SOFT_R);
		to(MainCanvas.STATE_MENU_CHARACTER);
		Game.press(Game.SOFT_R);
		Game.mainMenuReady();
	}

	@Test
	public void job11_continueMenuContinuesUpgradesAndClearsProgress() {
		// Extra tracks, a dialog seen, gold and upgrade levels for racer 1 are saved to the store,
		// so that clearing the progress can later be checked against what was written.
		UserFile.level_open[1][1] = UserFile.level_open[1][2] = true;
		UserFile.dialog[1][0] = true;
		UserFile.gold = 777;
		UserFile.level[1] = new int[] { 2, 1, 0 };
		UserFile.savePlayer();
		racerSelect();
		Game.press(Game.FIRE);
		to(MainCanvas.STATE_MENU_CONTINUE);
		Game.screen();
		Game.press(Game.FIRE); // continue: the last unlocked track
		to(MainCanvas.STATE_MENU_PLACE);
		// Continue opens the highest unlocked track: tracks 0 to 2 are open, so 2.
		assertEquals(2, UserFile.currentLevel);
		Game.press(Game.FIRE);
		to(MainCanvas.STATE_MENU_TRACK);
		assertEquals(2, UserFile.raceTrack);
		// Two backs reach racer select, and FIRE on racer 1 reopens the continue menu.
		Game.press(Game.SOFT_R);
		Game.press(Game.SOFT_R);
		Game.press(Game.FIRE);
		to(MainCanvas.STATE_MENU_CONTINUE);
		Game.press(Game.DOWN);
		Game.press(Game.FIRE); // upgrade
		to(MainCanvas.STATE_PROMOTION);
		Game.screen();
		Game.press(Game.SOFT_R);
		to(MainCanvas.STATE_MENU_CONTINUE);
		Game.press(Game.DOWN);
		Game.press(Game.DOWN);
		Game.press(Game.FIRE); // clear progress?
		// Clearing asks first. Answering no must leave the progress untouched, so track 2 is still
		// open.
		assertTrue(MainCanvas.showTip);
		Game.screen();
		Game.press(Game.SOFT_R); // no
		assertTrue(!MainCanvas.showTip && UserFile.level_open[1][2]);
		// The prompt opens again, and this time the answer is yes.
		Game.press(Game.FIRE);
		Game.press(Game.SOFT_L); // yes
		Game.mainMenuReady();
		// Reloads from the store: places, tracks and dialogs are cleared, but gold and upgrade
		// levels stay.
		UserFile.importUserFile(); // what was saved
		assertFalse(UserFile.place_open[1][0] || UserFile.level_open[1][0] || UserFile.dialog[1][0]);
		assertEquals(777, UserFile.gold);
		assertArrayEquals(new int[] { 2, 1, 0 }, UserFile.level[1]);
	}

	@Test
	public void job12_onlyUnlockedPlacesAndTracksCanBeChosen() {
		// Opens racer 1's tracks 0 to 3 and places 0 and 1, gives track 0 a finish time, and marks
		// it won, so its cup is drawn.
		for (int i = 0; i < 4; i++) {
			UserFile.level_open[1][i] = true;
		}
		UserFile.place_open[1][0] = UserFile.place_open[1][1] = true;
		UserFile.modeA_finish_time[0] = 83456;
		UserFile.level_champion[1][0] = true;
		racerSelect();
		Game.press(Game.FIRE);
		to(MainCanvas.STATE_MENU_CONTINUE);
		Game.press(Game.FIRE);
		to(MainCanvas.STATE_MENU_PLACE);
		// Continue lands on place 1, the place of the last open track, 3.
		assertEquals(1, UserFile.racePlace);
		Game.press(Game.UP); // the forest is locked: back to the city
		assertEquals(0, UserFile.racePlace);
		// Locked places are skipped, so two DOWNs end back on place 0.
		Game.press(Game.DOWN);
		Game.press(Game.DOWN);
		assertEquals(0, UserFile.racePlace);
		Game.screen();
		Game.press(Game.FIRE);
		to(MainCanvas.STATE_MENU_TRACK);
		assertEquals(0, UserFile.currentLevel);
		Image shot = Game.screen();
		// The won track's cup is drawn in gold 0xffd700 and the next track's is not; pixel drops
		// alpha so the colours compare as 0xRRGGBB.
		assertEquals(0xffd700, pixel(shot, MainCanvas.pos_cup_x, MainCanvas.pos_cup_y[0])); // the won track's cup
		assertTrue(pixel(shot, MainCanvas.pos_cup_x, MainCanvas.pos_cup_y[1]) != 0xffd700);
		// UP from track 0 wraps to the last open city track, 2.
		Game.press(Game.UP);
		assertEquals(2, UserFile.currentLevel);
		// Back to the places, DOWN to place 1 and FIRE: its track menu opens on track 3.
		Game.press(Game.SOFT_R);
		Game.press(Game.DOWN);
		Game.press(Game.FIRE);
		to(MainCanvas.STATE_MENU_TRACK);
		assertEquals(3, UserFile.currentLevel);
		Game.press(Game.DOWN); // the other seashore tracks are locked
		Game.press(Game.UP);
		assertEquals(3, UserFile.currentLevel);
		// Loading track 3 must build its scene, with the name and section count that track 3
		// should have.
		Game.load();
		assertEquals("Seashore1", UserConsts.STR_TRACK_NAME[UserFile.currentLevel]);
		assertEquals(50, MainCanvas.scene.trackSections.length);
	}

	private static int pixel(Image img, int x, int y) {
		int[] rgb = new int[1];
		// Reads a single pixel as ARGB; the mask drops its alpha byte.
		img.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}
}
