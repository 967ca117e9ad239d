/*
 * Boots the game and walks through the logo, music question, network question and splash to the
 * main menu. Left soft answers yes to music, right soft declines the network, and the menu tune
 * Mode2.dot plays.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gck.Gck_Manager;
import gplus.GPlusManager;

import org.junit.Test;

import util.GameUtil;

public class StartTest {
	@Test
	public void job01_logoMusicQuestionNetworkQuestionSplashThenMainMenu() {
		Game.boot();
		Game.screen();
		// Before frame 22 the music question ignores left soft, so music stays off.
		Game.press(Game.SOFT_L); // the music question is not open yet
		assertFalse(GPlusManager.getInstance().keyMusic);
		Game.until(() -> MainCanvas.frame_running >= 22, 100);
		Game.screen();
		Game.press(Game.SOFT_L);
		assertTrue(GPlusManager.getInstance().getOpenMusic());
		Game.until(() -> Gck_Manager.getInstance() != null && !Gck_Manager.getInstance().is_idel_st(), 500);
		Game.screen();
		Game.press(Game.SOFT_R);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_SPLASH, 100);
		assertTrue(GameUtil.bSound);
		assertEquals("Mode2.dot", GameUtil.soundName);
		Game.screen();
		Game.press(Game.DOWN);
		Game.mainMenuReady();
		assertEquals(0, MainCanvas.menu_main_index);
		Game.screen();
	}
}
