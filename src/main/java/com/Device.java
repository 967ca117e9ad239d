/*
 * Compile-time settings for a 240x320 handset: feature flags, screen and font sizes, a volume
 * table, raw key codes and single-bit virtual key masks. Raw key codes identify one physical key
 * each, while the VKEY values are distinct powers of two so any set of held keys fits in one int
 * as an OR of bits and is tested with AND. The combined masks near the end join a navigation bit
 * with a keypad bit, so one test accepts either key.
 */
package com;

public interface Device{
	public static final String BRAND = "Nokia";
	public static final String SERIES = "N73";
	public static final boolean NO_SP_INFO = true;
	public static final boolean QQSMS = false;
	public static final boolean NO_TITLE = false;
	public static final boolean DEBUG_MODE = false;
	public static final boolean NOKIA = false;
	public static final boolean ENC = false;
	public static final boolean SOUND_CALL_LOOP = false;
	public static final int MEMORY_LEVEL = 0;
	public static final int SPEED_LEVEL = 0;
	public static final int SCREEN_WIDTH = 240;
	public static final int SCREEN_HEIGHT = 320;
	public static final int FONT_WIDTH = 18;
	public static final int FONT_HEIGHT = 18;
	/**
	 * Filled at class initialization by createVolume below, so the table exists before any other
	 * code reads it.
	 */
	public static final int[] VOLUME = createVolume();
		/**
		 * Index 0 is left at Java's default 0 and indices 1 to 5 rise from 10 to 90 in steps of
		 * 20, so a level index of 0 gives a value of zero.
		 */
		static int[] createVolume(){
			int[] vol = new int[6];
			vol[1] = 10;
			vol[2] = 30;
			vol[3] = 50;
			vol[4] = 70;
			vol[5] = 90;
			return vol;
		}
	
	/**
	 * Raw codes for navigation and soft keys are small numbers that cannot collide with the
	 * character codes used for the keypad below.
	 */
	public static final int DEVICE_KEY_NAV_UP = 1;
	public static final int DEVICE_KEY_NAV_DOWN = 2;
	public static final int DEVICE_KEY_NAV_LEFT = 3;
	public static final int DEVICE_KEY_NAV_RIGHT = 4;
	public static final int DEVICE_KEY_NAV_CENTER = 5;
	public static final int DEVICE_KEY_SOFTL = 6;
	public static final int DEVICE_KEY_SOFTR = 7;
	public static final int DEVICE_KEY_RETURN = 11;
	public static final int DEVICE_KEY_POUND = 35; //'#', 35
	public static final int DEVICE_KEY_STAR = 42; //'*', 42
	/**
	 * Keypad codes equal the character codes of '0' to '9', so a digit key's code can be compared
	 * with a char literal or turned into its digit by subtracting 48, e.g. 53 - 48 = 5.
	 */
	public static final int DEVICE_KEY_NUM0 = 48;
	public static final int DEVICE_KEY_NUM1 = 49;
	public static final int DEVICE_KEY_NUM2 = 50;
	public static final int DEVICE_KEY_NUM3 = 51;
	public static final int DEVICE_KEY_NUM4 = 52;
	public static final int DEVICE_KEY_NUM5 = 53;
	public static final int DEVICE_KEY_NUM6 = 54;
	public static final int DEVICE_KEY_NUM7 = 55;
	public static final int DEVICE_KEY_NUM8 = 56;
	public static final int DEVICE_KEY_NUM9 = 57;
	
	/**
	 * 0x1(b0000 0000 0000 0000 0000 0000 0000 0001)
	 */
	public static final int VKEY_NAV_UP = 0x1;
	/**
	 * 0x2(b0000 0000 0000 0000 0000 0000 0000 0010)
	 */
	public static final int VKEY_NAV_DOWN = 0x2;
	/**
	 * 0x4(b0000 0000 0000 0000 0000 0000 0000 0100)
	 */
	public static final int VKEY_NAV_LEFT = 0x4;
	/**
	 * 0x8(b0000 0000 0000 0000 0000 0000 0000 1000)
	 */
	public static final int VKEY_NAV_RIGHT = 0x8;
	/**
	 * 0x10(b0000 0000 0000 0000 0000 0000 0001 0000)
	 */
	public static final int VKEY_NAV_CENTER = 0x10;
	/**
	 * 0x20(b0000 0000 0000 0000 0000 0000 0010 0000)
	 */
	public static final int VKEY_SOFTL = 0x20;
	/**
	 * 0x40(b0000 0000 0000 0000 0000 0000 0100 0000)
	 */
	public static final int VKEY_SOFTR = 0x40;
	/**
	 * 0x80(b0000 0000 0000 0000 0000 0000 1000 0000)
	 */
	public static final int VKEY_RETURN = 0x80;
	/**
	 * 0x100(b0000 0000 0000 0000 0000 0001 0000 0000)
	 */
	public static final int VKEY_POUND = 0x100;
	/**
	 * 0x200(b0000 0000 0000 0000 0000 0010 0000 0000)
	 */
	public static final int VKEY_STAR = 0x200;
	/**
	 * 0x400(b0000 0000 0000 0000 0000 0100 0000 0000)
	 */
	public static final int VKEY_NUM0 = 0x400;
	/**
	 * 0x800(b0000 0000 0000 0000 0000 1000 0000 0000)
	 */
	public static final int VKEY_NUM1 = 0x800;
	/**
	 * 0x1000(b0000 0000 0000 0000 0001 0000 0000 0000)
	 */
	public static final int VKEY_NUM2 = 0x1000;
	/**
	 * 0x2000(b0000 0000 0000 0000 0010 0000 0000 0000)
	 */
	public static final int VKEY_NUM3 = 0x2000;
	/**
	 * 0x4000(b0000 0000 0000 0000 0100 0000 0000 0000)
	 */
	public static final int VKEY_NUM4 = 0x4000;
	/**
	 * 0x8000(b0000 0000 0000 0000 1000 0000 0000 0000)
	 */
	public static final int VKEY_NUM5 = 0x8000;
	/**
	 * 0x10000(b0000 0000 0000 0001 0000 0000 0000 0000)
	 */
	public static final int VKEY_NUM6 = 0x10000;
	/**
	 * 0x20000(b0000 0000 0000 0010 0000 0000 0000 0000)
	 */
	public static final int VKEY_NUM7 = 0x20000;
	/**
	 * 0x40000(b0000 0000 0000 0100 0000 0000 0000 0000)
	 */
	public static final int VKEY_NUM8 = 0x40000;
	/**
	 * 0x80000(b0000 0000 0000 1000 0000 0000 0000 0000)
	 */
	public static final int VKEY_NUM9 = 0x80000;
	/**
	 * 0xfffff(b0000 0000 0000 1111 1111 1111 1111 1111)
	 */
	public static final int VKEY_ANY = 0xfffff;
	
	/**
	 * Each direction sets two bits, e.g. VKEY_UP = 0x1 | 0x1000 = 0x1001, so (keys & VKEY_UP) != 0
	 * holds whether the navigation key or the keypad digit is down.
	 */
	public static final int VKEY_UP = VKEY_NAV_UP | VKEY_NUM2;
	public static final int VKEY_DOWN = VKEY_NAV_DOWN | VKEY_NUM8;
	public static final int VKEY_LEFT = VKEY_NAV_LEFT | VKEY_NUM4;
	public static final int VKEY_RIGHT = VKEY_NAV_RIGHT | VKEY_NUM6;
	public static final int VKEY_SELECT = VKEY_NAV_CENTER | VKEY_NUM5;
	
	/**
	 * VKEY_CONFIRM and VKEY_MENU share one bit, as do VKEY_CANCEL and VKEY_PAUSE, so a test for
	 * either name of a pair also matches the other.
	 */
	public static final int VKEY_CONFIRM = VKEY_SOFTL;
	public static final int VKEY_CANCEL = VKEY_SOFTR;
	public static final int VKEY_MENU = VKEY_SOFTL;
	public static final int VKEY_PAUSE = VKEY_SOFTR;
	
}
