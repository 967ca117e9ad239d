/*
 * Starts a game of its own and plays the quit path to the end: the confirm screen, a stay, then
 * yes, the more-games offer, and taking it. The test needs the MIDlet to end, so no other test can
 * share its game.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gplus.GPlusManager;

import org.junit.Test;

public class QuitTest {
	@Test
	public void job08_quitAsksThenOffersMoreGamesThenEnds() {
		Game.start();
		MainCanvas.menu_main_index = 6;
		Game.press(Game.FIRE);
		Game.screen();
		// UP on the confirm screen leaves the menu index at 6. After staying, UP moves the menu
		// from 6 to 5.
		Game.press(Game.UP); // the confirm screen has the keys
		assertEquals(6, MainCanvas.menu_main_index);
		Game.press(Game.SOFT_R); // stay
		Game.press(Game.UP);
		assertEquals(5, MainCanvas.menu_main_index);

		Game.press(Game.DOWN);
		Game.press(Game.FIRE);
		Game.press(Game.SOFT_L); // yes: the more-games offer
		assertNotNull(GPlusManager.getInstance().moregame);
		assertEquals(MainCanvas.STATE_MENU_MAIN, MainCanvas.curGameState);
		assertNotNull(MainMidlet.mainMidlet);
		Game.screen();
		// Cleared so that get(0) is the request made by taking the offer.
		Game.requests.clear();
		MainMidlet.mainCanvas.keyPressed(Game.SOFT_L); // take the offer
		// Taking the offer must both end the MIDlet and hand url_more_game to the host.
		Game.until(() -> MainMidlet.mainMidlet == null && !Game.requests.isEmpty(), 300);
		assertTrue(GPlusManager.getInstance().b_go_url);
		assertTrue(Game.requests.get(0).indexOf(GPlusManager.getInstance().url_more_game) >= 0);
		assertEquals(MainCanvas.STATE_QUIT, MainCanvas.curGameState);
	}
}
