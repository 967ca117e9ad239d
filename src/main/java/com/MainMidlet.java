/*
 * Application entry point: the constructor builds the single MainCanvas, shows it and starts its
 * own thread, then startApp and pauseApp forward to the canvas's showNotify and hideNotify.
 */
package com;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet{
	public static MainMidlet mainMidlet;
	public MainMidlet(){
		mainMidlet = this;
		// The static canvas reference is created and its thread started only while it is still
		// null.
		if (mainCanvas == null){
			mainCanvas = new MainCanvas(this);
			Display.getDisplay(this).setCurrent(mainCanvas);
			new Thread(mainCanvas).start();
		}
	}

	public void startApp(){
		mainCanvas.showNotify();
	}

	public void pauseApp(){
		mainCanvas.hideNotify();
	}

	public void destroyApp(boolean unconditional){
	}
	
	/**
	 * Static so any code can end the application; mainMidlet is cleared afterwards, so a second
	 * call would fail on a null reference.
	 */
	public static void quitApp(){
		mainMidlet.destroyApp(true);
		mainMidlet.notifyDestroyed();
		mainMidlet = null;
	}
	public static MainCanvas mainCanvas = null;
}
