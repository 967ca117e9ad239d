/*
 * Callbacks the host game supplies to GPlusManager: its MIDlet, soft-key polling, and moves to the
 * main game or exit.
 */
package gplus;

import javax.microedition.midlet.MIDlet;

public interface IGPlus {

	int screen_width = 240;
	int screen_height = 320;
	int device_left_key = -6;
	int device_right_key = -7;
	
	MIDlet getMIDlet();
	public boolean is_pressed_any_btn();
	public boolean is_pressed_soft_btn_l();
	public boolean is_pressed_soft_btn_r();
	public void go_main_app();
	public void quit_app();
	public void go_challeng( String url );
}
