/*
 * Keeps the game's saved state in static fields and moves it to and from three record stores, each
 * holding one record of big-endian ints. importUserFile allocates every array, then loads each
 * store or resets the matching fields to defaults when the store has no records. The save methods
 * flatten the fields into int arrays in exactly the order the import reads them back, and
 * exportUserFile writes all three stores. Every store access goes through the byte-level helpers
 * at the bottom, which always use record id 1.
 */
package com;

import javax.microedition.rms.RecordStore;

public class UserFile
{
	public final static String rms_Player = "rmsPlayer"; // all in one
	
	public  static boolean trial_over;
	public  static boolean openTrack;
	public   static boolean openExtraItem;
	public  static boolean[] openPower;
	public static boolean[] openShield;
	
	public static int qq_score;
	public  static int gold;
	
	public static int[][] level;
	public static boolean[][] level_champion;
	public static boolean[] tutorial;
	
//RecordStore
	public final static String rms_Record = "rmsRecord";	
	public static int[]modeA_finish_time;

//save former place to be player choose
	public final static String rms_Progress = "rmsProgress";	
	public static int character;//手動,yoyo,蕾,未定=-1
	public static int racePlace;//casino,city,street,sea
	public static int raceTrack;//0 mainStage , 1 side mission
	 //0 or 1 or 2 for disappering on map
	public static int currentLevel;
	public  static boolean[][] dialog; // 3 racers x 4 places
	public  static boolean[][] place_open; // 3 racers x 4 places
	public  static boolean[][] level_open; // 3 racers x 12 tracks
	
	/**
	 * Arrays are allocated before any load because initPlayer, initRecord and initProgress write
	 * into them rather than creating them.
	 */
	public static void importUserFile(){
		System.out.println("try to get rms infor import ");
		
		openPower = new boolean[4];
		openShield = new boolean[4];
		level = new int [3][3];
		level_champion = new boolean[3][12];
		tutorial = new boolean[10];
		modeA_finish_time = new int[12];
		dialog = new boolean[3][4];
		place_open = new boolean[3][4];
		level_open = new boolean[3][12];
		
		if(hasSavedScore(rms_Player)){
			int[] save = readRMS_IntArray(rms_Player);
			int b = 0;
			// Booleans are stored as 1 or 0; any value other than 1 reads back as false.
			trial_over = save[b++]==1;
			openTrack = save[b++]==1;
			openExtraItem = save[b++]==1;
			
			for(int a=0;a<4;a++){
				openPower[a] = save[b++]==1;
				openShield[a] = save[b++]==1;
			}
			qq_score = save[b++];
			gold = save[b++];
			for (int a = 0; a < 3; a++){
				for (int y = 0; y < 3; y++){
					level[a][y] = save[b++];
				}
			}
			for (int a = 0; a < 3; a++){
				for (int i = 0; i < 12; i++){
					level_champion[a][i] = save[b++]==1;
				}
			}
			for (int i = 0; i < 10; i++){
				tutorial[i] = save[b++]==1;
			}
		}else{
			initPlayer();
		}
		
		if(hasSavedScore(rms_Record)){
			int b = 0;
			int[] save = readRMS_IntArray(rms_Record);
			for (int a = 0; a < 12; a++){
				modeA_finish_time[a] = save[b++];
			}
		}else{
			initRecord();
		}
		
		if(hasSavedScore(rms_Progress)){
			int b = 0;
			int[] save = readRMS_IntArray(rms_Progress);
			character = save[b++];
			racePlace = save[b++];
			raceTrack = save[b++];
			currentLevel = save[b++];
			dialog = new boolean[3][4];
			place_open = new boolean[3][4];
			level_open = new boolean[3][12];
			// Per racer the store holds 4 dialog flags, 4 place flags and 12 level flags, 20 ints,
			// in the same order saveProgress writes them.
			for(int y = 0; y < 3; y++){
				
				for(int s = 0; s < 4; s++){
					dialog[y][s] = save[b++] == 1;
				}
				for(int c = 0; c < 4; c++){
					place_open[y][c] = save[b++] == 1;
				}
				for(int m = 0; m < 12; m++){
					level_open[y][m] = save[b++] == 1;
				}
			}
		}else{
			initProgress();
		}
		qqno = new StringBuffer();
	}
	
	public static void initPlayer(){
		trial_over = false;
		openTrack = false;
		openExtraItem = true;
		
		for(int i = 0; i < 4;i ++){
			openPower[i] = false;
			openShield[i] = false;
		}
		qq_score = 0;
		gold = 0;
		for (int a = 0; a < 3; a++){
			for (int i = 0; i < 3; i++){
				level[a][i] = 0;
			}
		}
		for (int a = 0; a < 3; a++){
			for (int i = 0; i < 12; i++){
				level_champion[a][i] = false;
			}
		}
		for (int i = 0; i < 10; i++){
			tutorial[i] = false;
		}
	}
	
	public static void initRecord(){
		for (int a = 0; a < 12; a++){
			modeA_finish_time[a] = 0;
		}
	}
	public static void initProgress(){
		character = -1;
		racePlace = 0;
		raceTrack = 0;
		currentLevel = 0;
		for(int i=0;i<3;i++){
			for(int b=0;b<4;b++){
				dialog[i][b] = false;
			}
			for(int y=0;y<4;y++){
				place_open[i][y] = false;
			}
			for(int s=0;s<12;s++){
				level_open[i][s] = false;
			}
		}
	}
	
	public static void savePlayer(){
		// Size matches the fields exactly: 3 flags + 4 x 2 power/shield + 2 scores + 9 level
		// values + 36 champion flags + 10 tutorial flags = 68.
		int[] save = new int[68];
		int a = 0;
		save[a++] = trial_over?1:0;
		save[a++] = openTrack?1:0;
		save[a++] = openExtraItem?1:0;
		for(int y=0;y<4;y++){
			save[a++] = openPower[y] ? 1 : 0;
			save[a++] = openShield[y] ? 1 : 0;
		}
		save[a++] = qq_score;
		save[a++] = gold;
		for (int i = 0; i < 3; i++){
			for (int b = 0; b < 3; b++){
				save[a++] = level[i][b];
			}
		}
		for (int d = 0; d < 3; d++){
			for (int p = 0; p < 12; p++){
				save[a++] = level_champion[d][p] ? 1 : 0;
			}
		}
		for (int o = 0; o < 10; o++){
			save[a++] = tutorial[o] ? 1 : 0;
		}
		writeRMS_IntArray(rms_Player, save);
	}
	public static void saveRecord(){
		int[] save = new int[12];
		int a = 0;
		for (int o = 0; o < 12; o++){
			save[a++] = modeA_finish_time[o];
		}	
		writeRMS_IntArray(rms_Record, save);
	}
	public static void saveProgress(){
		// 4 scalar values plus 3 racers x (4 + 4 + 12) flags = 64 slots.
		int[] save = new int[64];
		int a = 0;
		save[a++] = character;
		save[a++] = racePlace;
		save[a++] = raceTrack;
		save[a++] = currentLevel;
		for(int y=0; y<3; y++){
			for(int i=0; i<4; i++){
				save[a++] = dialog[y][i] ? 1 : 0;
			}
			for(int s=0; s<4; s++){
				save[a++] = place_open[y][s] ? 1 : 0;
			}
			for(int d=0; d<12; d++){
				save[a++] = level_open[y][d] ? 1 : 0;
			}
		}
		writeRMS_IntArray(rms_Progress, save);
	}
	public static void exportUserFile(){
		savePlayer();
		saveRecord();
		saveProgress();
	}

	////////////////////////////////////////////////////////////////////////////////////RMS
	
	
	public static StringBuffer qqno;
	
	
	/**
	 * Only the record store is deleted; the reload then zeroes the times through initRecord but
	 * also reloads player and progress from storage, replacing any in-memory changes not yet
	 * saved.
	 */
	public static void clear_Record(){
		removeRMS(rms_Record);
		importUserFile();		
	}
	
	private static int readRMS_Int(String rmsName){
		int[] data = readRMS_IntArray(rmsName);
		if (data == null){return -1;}
		return data[0];
	}
	private static void writeRMS_Int(String rmsName,int data){
		writeRMS_IntArray(rmsName,new int[]{data});
	}
	
	/**
	 * Reshapes a flat array into rows of nbElement values; with 6 ints and nbElement 3, flat index
	 * 4 lands in row 1, column 1. A length that is not a multiple of nbElement yields null.
	 */
	private static int[][] readRMS_IntArray2(String rmsName,int nbElement)
	{
		int[] ia = readRMS_IntArray(rmsName);
		if (ia.length % nbElement != 0){
			System.out.println("==data error in readRMS_IntArray2==");
			return null;
		}
		int[][] data = new int[ia.length / nbElement][nbElement];
		for (int i = 0; i < ia.length; i++){
			data[i / nbElement][i % nbElement] = ia[i];
		}
		return data;
	}	
	private static void writeRMS_IntArray2(String rmsName,int[][] data){
		// The row length is taken from the first row, so every row is expected to have that same
		// length.
		int[] ia = new int[data.length * data[0].length];		
		for(int i=0; i < ia.length; i++){			
			ia[i] = data[i/data[0].length][i%data[0].length];			
		}
		writeRMS_IntArray(rmsName,ia);		
	}
	

	private static int[] readRMS_IntArray(String rmsName){
		byte[] data = readRMS_ByteArray(rmsName);
		int[] intData = new int[data.length/4];
		for (int i = 0; i < intData.length; i++){
			// Bytes are read big-endian; each mask removes the sign extension of a byte shift,
			// e.g. byte 0x80 shifted by 16 gives 0xFF800000 and masking with 0xff0000 leaves
			// 0x800000. Trailing bytes beyond a multiple of 4 are ignored.
			intData[i] =
				(0xffffffff & (data[i*4+0] << 24)) +
				(0xff0000   & (data[i*4+1] << 16)) +
				(0xffff     & (data[i*4+2] << 8)) +
				(0xff       & (data[i*4+3]));
		}
		return intData;
	}	
	private static void writeRMS_IntArray(String rmsName,int data[]){
		byte[] byteArray = new byte[data.length*4];
		for(int i = 0; i < byteArray.length; i+=4){
			// Writes each int high byte first, e.g. 258 becomes 00 00 01 02, the order
			// readRMS_IntArray expects.
			byteArray[i] = (byte)(data[i/4] >> 24);
	        byteArray[i+1] = (byte)(data[i/4] >> 16);
	        byteArray[i+2] = (byte)(data[i/4] >> 8);
	        byteArray[i+3] = (byte)(data[i/4]);
		}
		writeRMS_ByteArray(rmsName,byteArray);
	}
	
	private static String readRMS_String(String rmsName){
		return new String(readRMS_ByteArray(rmsName));
	}
	private static void writeRMS_String(String rmsName,String s){
		writeRMS_ByteArray(rmsName,s.getBytes());
	}
		
	
	private static byte[] readRMS_ByteArray(String rmsName){
		byte[] byteData = null;
		try {
			// Opening without create throws when the store does not exist, and any such failure
			// makes this method return null.
			RecordStore score = RecordStore.openRecordStore(rmsName, false);
			byteData = score.getRecord(1);
			score.closeRecordStore();
		}catch (Exception e) { return null; }
		return byteData;
	}
	private static void writeRMS_ByteArray(String rmsName,byte[] data){
		try {
			// Checked before opening with create, since the open below would make an empty store
			// and the first record added to it is the one later reads and writes address as id 1.
			boolean hasSave = hasSavedScore(rmsName);
			RecordStore score = RecordStore.openRecordStore(rmsName,true);
			byte[] b = data;
			if (!hasSave){
				score.addRecord(b, 0, b.length);
			} else {
				score.setRecord(1, b, 0, b.length);
			}
			score.closeRecordStore();
		}catch (Exception e) { e.printStackTrace(); }
	}	

	public static boolean hasSavedScore(String rmsName){
		int size=0;
		try{
			// A missing store throws here and leaves size at 0, so both a missing store and an
			// empty one count as no save.
			RecordStore score=RecordStore.openRecordStore(rmsName, false);
			size=score.getNumRecords();
			score.closeRecordStore();
		}catch(Exception e){}
		if(size==0)return false;
		else return true;
	}
	
	private static void removeRMS(String rmsName){
		try {
			boolean hasSave = hasSavedScore(rmsName);
			if (!hasSave) return;
			// Deletes the whole store, so the next write goes through the addRecord path again.
			RecordStore.deleteRecordStore(rmsName);
		} catch (Exception e) { e.printStackTrace(); }
	}
	
}
