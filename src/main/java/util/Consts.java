/*
 * Collects shared constants in an interface, whose fields are implicitly public, static and final,
 * so implementing classes can use them unqualified. It groups resource path prefixes, data type
 * tags, separator markers, logic slot indices, key indices, level bit flags and platform ids. It
 * also holds image transform codes, a table that combines two transforms, and flip and rotation
 * values.
 */
package util;

public interface Consts {
	/*paths*/
	String STR_RES = "/res";
	String STR_KS = "/ks";
	
	/*file data types*/
	short TYPE_NULL = -1;
	/**
	 * TYPE_NULL is -1, which keeps it apart from the real type tags 0 to 3.
	 */
	short TYPE_IMG = 0;
	short TYPE_RECT = 1;
	short TYPE_TEXT = 2;
	short TYPE_FRAME = 3;	
	/*separators*/
    short SEPERATE_FRAME     = 0x1909;
    short SEPERATE_LOGIC_BEG = 0x190A;
    short SEPERATE_LOGIC_END = 0x1A09;
    short SEPERATE_RECT      = 0x1A0A;
    short SEPERATE_TEXT      = 0x1A0B;
    /**
     * The eight logic slots are numbered 0 to 7 with no gaps, so each can index an eight-entry
     * array.
     */
    byte LOGIC_BODY = 0;
    byte LOGIC_FEET = 1;
    byte LOGIC_ATCK = 2;
    byte LOGIC_BEAT = 3;
    byte LOGIC_BAK0 = 4;
    byte LOGIC_BAK1 = 5;
    byte LOGIC_BAK2 = 6;
    byte LOGIC_BAK3 = 7;
    /*Key Wrappers*/
    public static final int key_up = 0;
	public static final int key_left = 1;
	public static final int key_down = 2;
	public static final int key_right = 3;
	public static final int key_enter = 4;
	public static final int key_LSoft = 5;
	public static final int key_RSoft = 6;
	public static final int key_pound = 7;
	public static final int key_star = 8;
	public static final int key_num0 = 9;
	public static final int key_num1 = 10;
	public static final int key_num2 = 11;
	public static final int key_num3 = 12;
	public static final int key_num4 = 13;
	public static final int key_num5 = 14;
	public static final int key_num6 = 15;
	public static final int key_num7 = 16;
	public static final int key_num8 = 17;
	public static final int key_num9 = 18;
	
	
	/**
	 * Each level flag is a single bit (bits 0 to 5), so flags combine with OR and are tested with
	 * AND; for example, LEVEL_FLAG_PHY | LEVEL_TILE_OBJ gives 0x09.
	 */
	public static final byte LEVEL_FLAG_PHY = 0x01;
	public static final byte LEVEL_TILE_BG = 0x02;
	public static final byte LEVEL_TILE_SUR = 0x04;
	public static final byte LEVEL_TILE_OBJ = 0x08;
	public static final byte LEVEL_OBJ_MASK = 0x10;
	public static final byte LEVEL_OBJ_TRIGEER = 0x20;
	
	/* platforms */
	public static final byte PLATFORM_MIDP2 = 0;
	public static final byte PLATFORM_NOKIA = 1;
	public static final byte PLATFORM_MIDP1 = 2;
	
	/* ### Transformation */
	public byte TRANS_NONE = 0;
	public byte TRANS_MIRROR_ROT180 = 1; // 水平+翻转180°ROT180 =(水平镜像)180°
	public byte TRANS_MIRROR = 2; // 水平镜像
	public byte TRANS_ROT180 = 3; // 翻转180°
	public byte TRANS_MIRROR_ROT270 = 4; // 水平+翻转270° 即：上下颠倒逆时针旋转90°
	public byte TRANS_ROT90 = 5;  // 顺时针旋转90°
	public byte TRANS_ROT270 = 6; // 逆时针旋转90°
	public byte TRANS_MIRROR_ROT90 = 7; // 水平+翻转90°
	/* table combining two transforms, indexed by transform */
	public byte[][] TRANS_ARRAY = {
		{0, TRANS_MIRROR_ROT180, TRANS_MIRROR, TRANS_ROT180, TRANS_MIRROR_ROT270,
		TRANS_ROT90, TRANS_ROT270, TRANS_MIRROR_ROT90},
		{TRANS_MIRROR_ROT180, 0, TRANS_ROT180, TRANS_MIRROR,
		TRANS_ROT90, TRANS_MIRROR_ROT270, TRANS_MIRROR_ROT90, TRANS_ROT270},
		{TRANS_MIRROR, TRANS_ROT180, 0, TRANS_MIRROR_ROT180,
		TRANS_ROT270, TRANS_MIRROR_ROT90, TRANS_MIRROR_ROT270, TRANS_ROT90},
		{TRANS_ROT180, TRANS_MIRROR, TRANS_MIRROR_ROT180, 0,
		TRANS_MIRROR_ROT90, TRANS_ROT270, TRANS_ROT90, TRANS_MIRROR_ROT270},
		{TRANS_MIRROR_ROT270, TRANS_ROT270, TRANS_ROT90, TRANS_MIRROR_ROT90,
		0, TRANS_MIRROR, TRANS_MIRROR_ROT180, TRANS_ROT180},
		{TRANS_ROT90, TRANS_MIRROR_ROT90, TRANS_MIRROR_ROT270, TRANS_ROT270,
		TRANS_MIRROR_ROT180, TRANS_ROT180, 0, TRANS_MIRROR},
		{TRANS_ROT270, TRANS_MIRROR_ROT270, TRANS_MIRROR_ROT90, TRANS_ROT90,
		TRANS_MIRROR, 0, TRANS_ROT180, TRANS_MIRROR_ROT180},
		{TRANS_MIRROR_ROT90, TRANS_ROT90, TRANS_ROT270, TRANS_MIRROR_ROT270,
		TRANS_ROT180, TRANS_MIRROR_ROT180, TRANS_MIRROR, 0}
	};


	/**
	 * The flips are separate bits at 0x2000 and 0x4000, above the largest rotation of 270, so a
	 * flip and a rotation add without overlap; for example, NOKIA_FLIP_HORIZONTAL +
	 * NOKIA_ROTATE_90 is 8282.
	 */
	public static final int NOKIA_FLIP_HORIZONTAL = 0x2000;
	public static final int NOKIA_FLIP_VERTICAL = 0x4000;
	public static final int NOKIA_ROTATE_90 = 90;
	public static final int NOKIA_ROTATE_180 = 180;
	public static final int NOKIA_ROTATE_270 = 270;
}
