/*
 * Loads a binary animation resource from the classpath at /res/ks followed by the given name, and
 * turns it into shared tables: image names with lazily created images, optional sound names,
 * texts, clip rectangles and per-actor frame data. getAnimation runs initData once. After that,
 * images must be created through one of the init image methods before drawKeyFrame can draw image
 * clips, because drawing stops at the first image clip whose slot is still null. Base frames store
 * four shorts per clip, and actions store three shorts per frame that point into those base
 * frames. Clips whose resource ID lies in 6410 to 6665 go into a separate logic list, which
 * getLogicBox measures and drawKeyFrame never draws.
 */
package d2;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import util.Consts;
import util.GameUtil;

public class Animation implements Consts {
	private boolean imgConfused = false;
	private Animation(){}

    /**
     * Returns null for a null name or when loading throws. In that case releaseRes first clears
     * whatever was already read, so a caller never receives a half-filled Animation.
     */
    public static Animation getAnimation(String resName,boolean imgConfusedT){
		if(resName==null) return null;
		Animation anim = new Animation();
		anim.imgConfused = imgConfusedT;
		if(!anim.initData(resName)){
			anim.releaseRes();
			anim = null;
		}
		return anim;
	}

	/**
	 * One entry per clip with five values in the order resource ID, source x, source y, width,
	 * height, as drawKeyFrame reads them.
	 */
	public short[][] all_clips = null;
	public ActorData[] actors_Data = null;
	public String[] all_texts = null;
	private String[] imgNames = null;
	public String[] soundNames = null;

	/**
	 * Same length as imgNames, and slot i always pairs with imgNames[i]. Slots start null, are
	 * filled by the init image methods and are emptied by releaseImgs.
	 */
	public KImage[] all_images = null;
	public boolean useImgIndexs = false;//是否采用了动作帧所用图片索引
	public boolean useSoundIndexs = false;//是否采用了动作帧所用音效索引

	/**
	 * Reads the stream strictly in order, so the sections must match the file layout: two flag
	 * bytes, image names, sound names only when the sound flag is 1, texts, clips, then actors.
	 * Returns true only if nothing threw. A flag byte other than 0 or 1 is only printed and leaves
	 * that flag false.
	 */
	private boolean initData(String resName) {
		boolean success = false;
		String fileName = "/res/ks"+resName;
		DataInputStream dataIn = null;
		try {
			dataIn = new DataInputStream(getClass().getResourceAsStream(fileName));

			byte sbyte = 0;
			short sshort = 0;
			short len = 0;
			Vector tempVector = new Vector();
			Vector tempVector2 = new Vector();

			//是否采用了动作帧所用图片索引
			sbyte = GameUtil.readByte(sbyte, dataIn);
			if (sbyte == 0) {
				useImgIndexs = false;
			} else if (sbyte == 1) {
				useImgIndexs = true;
            } else {
				System.out.println("error flag-useImgIndexs");
            }

			//是否采用了动作帧所用音效索引
			sbyte = GameUtil.readByte(sbyte, dataIn);
			if (sbyte == 0) {
				useSoundIndexs = false;
			} else if (sbyte == 1) {
				useSoundIndexs = true;
            } else {
				System.out.println("error flag-useSoundIndexs");
            }

			//------------- all images -------------
			len = GameUtil.readShort(len, dataIn);
			// A count of zero leaves both imgNames and all_images null.
			if (len > 0) {
				imgNames = new String[len];
				all_images = new KImage[len];
				for (short i = 0; i < len; i++) {
					imgNames[i] = GameUtil.readString(imgNames[i], dataIn);
				}
			}
			//------------- all sounds -------------
			if (useSoundIndexs) {
				// The sound list is present in the stream only when the sound flag is set, so
				// skipping this read otherwise keeps the later sections aligned.
				len = GameUtil.readShort(len, dataIn);
				if (len > 0) {
					soundNames = new String[len];
					for (short i = 0; i < len; i++) {
						soundNames[i] = GameUtil.readString(soundNames[i], dataIn);
					}
				}
			}

			//------------- all texts -------------
			len = GameUtil.readShort(len, dataIn);
			if (len > 0) {
				all_texts = new String[len];
				for (short i = 0; i < len; i++) {
					all_texts[i] = GameUtil.readString(all_texts[i], dataIn);
				}
			}

			//------------- all clips -------------
			all_clips = null;
			len = GameUtil.readShort(len, dataIn);
			if (len > 0) {
				all_clips = new short[len][];
				for (short i = 0; i < len; i++) {
					all_clips[i] = new short[5];
					all_clips[i][0] = (short) (GameUtil.readShort(sshort, dataIn) & 0xffff);
					all_clips[i][1] = (short) (GameUtil.readShort(sshort, dataIn) & 0xffff);
					all_clips[i][2] = (short) (GameUtil.readShort(sshort, dataIn) & 0xffff);
					all_clips[i][3] = (short) (GameUtil.readShort(sshort, dataIn) & 0xffff);
					all_clips[i][4] = (short) (GameUtil.readShort(sshort, dataIn) & 0xffff);
				}
			}

            //------------- all ActorData -------------
            actors_Data = null;
            short nbActors = 0;//ActorData数量
            short nbBaseFrames = 0;
            short nbActions = 0;
            short nbActionFrames = 0;
            short nbClips = 0;
			// Read once per actor. A value of 0 means clip x and y offsets are stored as shorts;
			// any other value means signed bytes.
			byte byteFormat = 0;//0:short,1:byte
            nbActors = GameUtil.readShort(nbActors, dataIn);
            System.out.println("nbActors:" + nbActors);
            if (nbActors > 0) {
                actors_Data = new ActorData[nbActors];
                for (int i = 0; i < nbActors; i++) {
                    //ActorData
                    short[][] baseFrames = null;
                    short[][] baseFramesLogic = null;
                    short[][] actionFrames = null;
                    short[] imgsUsedIndexs = null;
                    short[][] imgsUsedIndexs_action = null;
                    short[][] soundsUsedIndexs_action = null;

                    //ActorData.baseFrames
                    nbBaseFrames = GameUtil.readShort(nbBaseFrames, dataIn);
					byteFormat = GameUtil.readByte(byteFormat, dataIn);
                    if (nbBaseFrames > 0) {
                        baseFrames = new short[nbBaseFrames][];
                        baseFramesLogic = new short[nbBaseFrames][];
                        for (short j = 0; j < nbBaseFrames; j++) {
                            // A base frame with no clips stays null in both baseFrames and
                            // baseFramesLogic.
                            nbClips = GameUtil.readShort(nbClips, dataIn);
                            if (nbClips > 0) {
                                tempVector.removeAllElements();
                                tempVector2.removeAllElements();
                                for (short k = 0; k < nbClips; k++) {
                                    short[] baseFrameTemp = new short[4];
                                    baseFrameTemp[0] = GameUtil.readShort(sshort, dataIn);
									if (byteFormat == 0) {
										baseFrameTemp[1] = GameUtil.readShort(sshort, dataIn);
										baseFrameTemp[2] = GameUtil.readShort(sshort, dataIn);
                                    } else {
										baseFrameTemp[1] = GameUtil.readByte(sbyte, dataIn);
										baseFrameTemp[2] = GameUtil.readByte(sbyte, dataIn);
                                    }
									baseFrameTemp[3] = (short) (GameUtil.readByte(sbyte, dataIn) & 0xff);
									tempVector.addElement(baseFrameTemp);
                                }//end for k
                                // Moves clips whose referenced clip has a resource ID in 6410 to
                                // 6665 into tempVector2. A clip ID outside all_clips throws here
                                // and fails the whole load. k steps back after each removal so the
                                // element that shifted into slot k is still checked. For example,
                                // with A, L, B where only L is in range, L leaves at k=1, k
                                // returns to 1, and B is examined next.
                                for (short k = 0; k < nbClips && k < tempVector.size(); k++) {
                                    short[] baseFrameData = (short[]) tempVector.elementAt(k);
                                    int resID = all_clips[baseFrameData[0]][0];
                                    if (resID >= 6410 && resID <= 6665) {
                                        tempVector2.addElement(baseFrameData);
                                        tempVector.removeElementAt(k);
                                        k--;
                                    }
                                }//end for k
                                // Flattens the remaining drawable clips to four shorts each, so
                                // clip k occupies indices 4k to 4k+3. Two clips give an array of
                                // length 8.
                                baseFrames[j] = new short[tempVector.size() * 4];
                                for (short k = 0; k < tempVector.size(); k++) {
                                    short[] baseFrameData = (short[]) tempVector.elementAt(k);
                                    baseFrames[j][k * 4 + 0] = baseFrameData[0];
                                    baseFrames[j][k * 4 + 1] = baseFrameData[1];
                                    baseFrames[j][k * 4 + 2] = baseFrameData[2];
                                    baseFrames[j][k * 4 + 3] = baseFrameData[3];
                                }//end for k

                                // Logic clips get the same four-value layout in their own array,
                                // which getLogicBox reads in place of baseFrames.
                                baseFramesLogic[j] = new short[tempVector2.size() * 4];
                                for (short k = 0; k < tempVector2.size(); k++) {
                                    short[] baseFrameData = (short[]) tempVector2.elementAt(k);
                                    baseFramesLogic[j][k * 4 + 0] = baseFrameData[0];
                                    baseFramesLogic[j][k * 4 + 1] = baseFrameData[1];
                                    baseFramesLogic[j][k * 4 + 2] = baseFrameData[2];
                                    baseFramesLogic[j][k * 4 + 3] = baseFrameData[3];
                                }//end for k
                            }//end nbClips > 0
                        }//end for j
                    }

                    //ActorData.actionFrames
                    nbActions = GameUtil.readShort(nbActions, dataIn);
                    if (nbActions > 0) {
                        actionFrames = new short[nbActions][];
                        if (useImgIndexs) {
                            imgsUsedIndexs_action = new short[nbActions][];
                        }
                        if (useSoundIndexs) {
                            soundsUsedIndexs_action = new short[nbActions][];
                        }
                        for (short j = 0; j < nbActions; j++) {
                            nbActionFrames = GameUtil.readShort(nbActionFrames, dataIn);
                            if (nbActionFrames > 0) {
                                // Each action frame is three values: base frame index, a transform
                                // flag read as 0 to 255, and a third unsigned byte.
                                actionFrames[j] = new short[nbActionFrames * 3];
                                for (short k = 0; k < nbActionFrames; k++) {
                                    actionFrames[j][k * 3 + 0] = GameUtil.readShort(sshort, dataIn);
                                    actionFrames[j][k * 3 + 1] = (short) (GameUtil.readByte(sbyte, dataIn) & 0xff);
                                    actionFrames[j][k * 3 + 2] = (short) (GameUtil.readByte(sbyte, dataIn) & 0xff);
                                }
                            }
                            if (useImgIndexs) {
                                short nbIndexs = 0;
                                nbIndexs = GameUtil.readShort(nbIndexs, dataIn);
                                imgsUsedIndexs_action[j] = new short[nbIndexs];
                                for (int k = 0; k < nbIndexs; k++) {
                                    imgsUsedIndexs_action[j][k] = GameUtil.readShort(imgsUsedIndexs_action[j][k], dataIn);
                                }
                            }
                            if (useSoundIndexs) {
                                short nbIndexs = 0;
                                nbIndexs = GameUtil.readShort(nbIndexs, dataIn);
                                // Sound entries are three shorts each, so a count of 2 reads six
                                // values.
                                soundsUsedIndexs_action[j] = new short[nbIndexs * 3];
                                for (int k = 0; k < soundsUsedIndexs_action[j].length; k++) {
                                    soundsUsedIndexs_action[j][k] = GameUtil.readShort(soundsUsedIndexs_action[j][k], dataIn);
                                }
                            }//end if
                        }//end for j
                    }

                    //actor_Data.imgsUsedIndexs
                    if (useImgIndexs) {
                        short nbIndexs = 0;
                        nbIndexs = GameUtil.readShort(nbIndexs, dataIn);
                        imgsUsedIndexs = new short[nbIndexs];
                        for (int j = 0; j < nbIndexs; j++) {
                            imgsUsedIndexs[j] = GameUtil.readShort(imgsUsedIndexs[j], dataIn);
                        }
                    }

                    //ActorData
                    if (baseFrames != null && actionFrames != null) {
                        actors_Data[i] = ActorData.getActorData(baseFrames, actionFrames, imgsUsedIndexs, imgsUsedIndexs_action, soundsUsedIndexs_action, baseFramesLogic);
                    }
                }
            }//end if

			tempVector.removeAllElements();
			tempVector2.removeAllElements();
			tempVector = null;
			tempVector2 = null;
			success = true;//加载完成
		} catch (Exception e) {
			success = false;//加载失败
			System.out.println("[load " + fileName + " error " + e + "]");
			e.printStackTrace();
			// The finally block still runs after this return, so the stream is closed on both
			// success and failure.
			return success;
		} finally {
			if (dataIn != null) {
				try {
					dataIn.close();
				} catch (IOException ee) {}
				dataIn = null;
			}
		}
		return success;
	}

	//初始化所有的图片
    public void initAllImages() {
		initAllImages(255,KImage.ALPHA_NONE);
	}
	/**
	 * Creates every listed image whether or not any actor uses it, overwriting slots that are
	 * already filled.
	 */
	public void initAllImages(int alphaNumber, byte alpha_flagT) {
		for (int i = 0; i < all_images.length; i++) {
			all_images[i] = KImage.createImage("/" + imgNames[i], alphaNumber, alpha_flagT, imgConfused);
		}
	}
	//初始化指定actor的图片
	public void initImages(int actorID) {
		initImages(actorID,255,KImage.ALPHA_NONE);
	}
	/**
	 * Creates only this actor's images, skipping indexes outside all_images and slots already
	 * filled. Actors that share images therefore load each image once. An existing image is kept
	 * even if it was made with a different alpha mode; initImage handles that case.
	 */
	public void initImages(int actorID, int alphaNumber, byte alpha_flagT) {
        if (actors_Data == null || actorID < 0 || actorID >= actors_Data.length) {
			return;
        }

        short[] imgIndexs = actors_Data[actorID].imgsUsedIndexs_Actor;
        for (int j = 0; j < imgIndexs.length; j++) {
            int i = imgIndexs[j];
            if (i >= 0 && i < all_images.length) {
				if (all_images[i] == null) {
					all_images[i] = KImage.createImage("/" + imgNames[i], alphaNumber, alpha_flagT, imgConfused);
				}//end if
			}//end if
		}//for
	}
	//初始化指定图片
	public void initImages(short[] imgIndexs, int alphaNumber, byte alpha_flagT) {
		for (int j = 0; j < imgIndexs.length; j++) {
			int i = imgIndexs[j];
			if (i >= 0 && i < all_images.length) {
				if (all_images[i] == null) {
					all_images[i] = KImage.createImage("/" + imgNames[i], alphaNumber, alpha_flagT, imgConfused);
				}//end if
			}//end if
		}//for
	}
	//初始化指定图片
	public void initImage(int imageIndex, int alphaNumber, byte alpha_flagT) {
		// Keeps an existing image with the same alpha flag, so a different alphaNumber alone does
		// not cause a reload. An image with another flag is released and recreated. imageIndex is
		// not range-checked.
		if(all_images!=null){
			if(all_images[imageIndex]!=null){
				if(all_images[imageIndex].getAlphaFlag()==alpha_flagT) return;
				//是不同模式，删除原有图片
				all_images[imageIndex].relaseRes();
				all_images[imageIndex] = null;
			}
			all_images[imageIndex] = KImage.createImage("/" + imgNames[imageIndex], alphaNumber, alpha_flagT, imgConfused);
		}
	}

	//释放资源
	public void releaseRes() {
		// Data is cleared before images. Afterwards drawing and actor lookups find null tables.
		// getAnimation also uses this to discard a failed load.
		releaseData();
		releaseImgs();
		//释放图片和动作数据
	}
	//释放数据
	public void releaseData() {
		all_clips = null;
		if (actors_Data != null) {
			for (int i = 0; i < actors_Data.length; i++) {
				if (actors_Data[i] != null) {
					actors_Data[i].releaseData();
					actors_Data[i] = null;
				}
			}
			actors_Data = null;
		}
		if (all_texts != null) {
			for (int i = 0; i < all_texts.length; i++) {
				all_texts[i] = null;
			}
			all_texts = null;
		}
		if (imgNames != null) {
			for (int i = 0; i < imgNames.length; i++) {
				imgNames[i] = null;
			}
			imgNames = null;
		}
		if (soundNames != null) {
			for (int i = 0; i < soundNames.length; i++) {
				soundNames[i] = null;
			}
			soundNames = null;
		}
        System.gc();
	}

	//释放图片
	public void releaseImgs() {
		// Empties every slot but keeps the all_images array. The init image methods can recreate
		// the images from imgNames as long as releaseData has not run.
		if (all_images != null) {
			for (int i = 0; i < all_images.length; i++) {
				if (all_images[i] != null) {
					all_images[i].relaseRes();
					all_images[i] = null;
				}
			}
		}
        System.gc();
	}
	//释放图片
	public void releaseImgs(short[] imgIndexs) {
		// Releases only the listed slots and ignores out-of-range indexes. Images shared with
		// other actors are released too and must be recreated before those actors draw.
		if (imgIndexs == null) {
			return;
		}
		for (int i = 0; i < imgIndexs.length; i++) {
			short index = imgIndexs[i];
			if(index < all_images.length && index >= 0 && all_images[index] != null){
				all_images[index].relaseRes();
				all_images[index] = null;
			}
		}
	}

	//获取ActorData
	public ActorData getActorData(int actorID) {
		if (actorID >= 0 && actorID < actors_Data.length) {
			return actors_Data[actorID];
		}
		return null;
	}
	//获取Actor的数量
	public int getActorCount(){
		// Returns -1 whenever actors_Data is null. That happens after releaseData, and also when
		// the file declared no actors, since a zero count never creates the array.
		if(actors_Data==null) return -1;
		return actors_Data.length;
	}

	/**
	 * 获取可用的逻辑区域,-2:传入区域保存数值不足
	 * @param dataBoxs 数据数组对象,分别代表{左上角X坐标,左上角Y坐标,宽,高}
	 * @param logicType 逻辑区域类型(0-7)
	 * @param actorId 要调用的actorID
	 * @param actionId 动作数据索引
	 * @param frameId 帧数据索引
	 * @param x x坐标
	 * @param y y坐标
	 * @return 找到的逻辑区域数量,-1:参数错误
	 */
	public int getLogicBox(int[] dataBoxs,int logicType,int actorId,int actionId,int frameId,int x,int y){
		if (actors_Data == null || actorId >= actors_Data.length || actorId < 0) {
			System.out.println("null pointer or Array index out of bounds");
			return -1;
		}
		return getLogicBox(dataBoxs,logicType,all_clips, actors_Data[actorId],actionId,frameId,x,y);
	}
	/**
	 * Walks baseFramesLogic and keeps only clips whose resource ID minus 6410 equals logicType.
	 * Each box is written as x, y, width, height into consecutive groups of four in dataBoxs.
	 * Returns -2 as soon as another box would not fit, and boxes already written stay in place.
	 */
	public int getLogicBox(int[] dataBoxs,int logicType,short[][] all_clips, ActorData actorData,int actionId,int frameId,int x,int y) {
		if (dataBoxs == null||logicType<0||logicType>7 ){
			return -1;
		}
		if (actorData == null || all_clips == null) {
			System.out.println("null pointer in drawKeyFrame");
			return -1;
		}
		// Only upper bounds are checked. Each action frame holds three shorts, so frameId must be
		// below length / 3.
		if(actionId >= actorData.actionFrames.length || frameId >= actorData.actionFrames[actionId].length / 3){
			System.out.println("actionId or frameId - Array index out of bounds");
			return -1;
		}
		short baseFrameIndex = actorData.actionFrames[actionId][frameId*3 + 0];
		byte frameFlag = (byte) actorData.actionFrames[actionId][frameId*3 + 1];
		short[] frame = actorData.baseFramesLogic[baseFrameIndex];
		int findCount = 0;
		for (int i = 0; i < frame.length/4; i++) {
			//clip data
			int clipID = frame[i*4];
			int off_x = frame[i*4+1];
			int off_y = frame[i*4+2];
			byte clip_Flag = (byte) frame[i*4+3];
			if (clipID >= all_clips.length) {
				System.out.println("clipID - Array index out of bounds");
				continue;
			}

			int img_ID = all_clips[clipID][0];
			int _w = all_clips[clipID][3];
			int _h = all_clips[clipID][4];
			//user clip
			if (img_ID < 6410 || img_ID > 6665){
				continue;
			}
			//clip logic type
			if (img_ID - 6410 != logicType) continue;

			int cx = x;
			int cy = y;
			// Frame flag value 2 mirrors the x offset and value 1 mirrors the y offset. Value 4
			// then swaps the two offsets, after the mirroring.
			if((frameFlag&2)!=0) off_x = -off_x;
			if((frameFlag&1)!=0) off_y = -off_y;
			//处理同-90~90度旋转图像绘制算法
			if((frameFlag&4)!=0){
				int off_xo = off_x;
				off_x = off_y;
				off_y = off_xo;
			}
			//处理多余的旋转类型
			clip_Flag = GameUtil.getTransFlag(clip_Flag,frameFlag);
			int wReal = _w;
			int hReal = _h;
			if((clip_Flag&4)!=0){
				wReal = _h;
				hReal = _w;
			}
			// Offsets locate the clip centre. With x=100, off_x=10 and wReal=20, the box starts at
			// 100+10-10=100.
			cx = cx + off_x - wReal / 2;
			cy = cy + off_y - hReal / 2;
			if(dataBoxs.length<findCount*4+4) return -2;
			dataBoxs[findCount*4+0] = cx;
			dataBoxs[findCount*4+1] = cy;
			dataBoxs[findCount*4+2] = wReal;
			dataBoxs[findCount*4+3] = hReal;
			findCount++;
		}
		return findCount;
	}
	//绘制指定生物的指定帧
	public void drawActorKeyFrame(Graphics g, int actorId, int actionId, int frameId, int x, int y, int alpha) {
		if (actors_Data == null || actorId >= actors_Data.length || actorId < 0) {
			System.out.println("null pointer or Array index out of bounds");
			return;
		}
		drawKeyFrame(g, all_images, all_clips, actors_Data[actorId], actionId, frameId, x, y, alpha);
	}
	//绘制一帧数据
	public void drawKeyFrame(Graphics g, KImage[] all_images, short[][] all_clips, ActorData actorData, int actionId, int frameId, int x, int y, int alpha) {
		// Resolves the action frame to a base frame and draws each clip centred at x, y plus its
		// offset. GameUtil.getResType classifies the resource ID: 0 draws an image region, 1 fills
		// a rectangle, 3 outlines one, and 2 draws the text at index res_ID minus 6667.
		if (actorData == null || all_clips == null) {
			System.out.println("null pointer in drawKeyFrame");
			return;
		}
		if(actionId >= actorData.actionFrames.length || frameId >= actorData.actionFrames[actionId].length / 3){
			System.out.println("actionId or frameId - Array index out of bounds");
			return;
		}
		short baseFrameIndex = actorData.actionFrames[actionId][frameId*3 + 0];
		byte frameFlag = (byte) actorData.actionFrames[actionId][frameId*3 + 1];
		short[] frame = actorData.baseFrames[baseFrameIndex];//baseFrames[i]

		KImage kImg = null;
		for (int i = 0; i < frame.length/4; i++) {
			//clip data
			int clipID = frame[i*4];
			int off_x = frame[i*4+1];
			int off_y = frame[i*4+2];
			byte clip_Flag = (byte) frame[i*4+3];
			if (clipID >= all_clips.length) {
				System.out.println("clipID - Array index out of bounds");
				continue;
			}

			int res_ID = all_clips[clipID][0];
			int _x = all_clips[clipID][1];
			int _y = all_clips[clipID][2];
			int _w = all_clips[clipID][3];
			int _h = all_clips[clipID][4];
			int color = 0;
			int resType = GameUtil.getResType(res_ID);
			if(resType==1||resType==2||resType==3){	//color
				// For colour and text clips, the source x field supplies the high 16 bits of the
				// colour and y the low 16 bits. For example, x=0x00FF and y=0x8000 give
				// 0x00FF8000.
				color = ((_x<<16)&0xffff0000)+(_y&0xffff);
				if(resType==2){//String
					// Text is never transformed, and its box is sized from the default font so
					// centring uses the real string width.
					clip_Flag = 0;
					_w = GameUtil.fontDef.stringWidth(all_texts[res_ID - 6667]);
					_h = GameUtil.fontH;
				}
			}else{
				kImg = all_images[res_ID];
				if(kImg==null){
					System.out.println("image is null in drawKeyFrame");
					// A missing image ends the whole frame, not just this clip, so every image an
					// actor uses must be created first.
					return;
				}
			}

			int cx = x;
			int cy = y;
			if((frameFlag&2)!=0) off_x = -off_x;
			if((frameFlag&1)!=0) off_y = -off_y;
			//处理同-90~90度旋转图像绘制算法
			if((frameFlag&4)!=0){
				int off_xo = off_x;
				off_x = off_y;
				off_y = off_xo;
			}
			//处理多余的旋转类型
			clip_Flag = GameUtil.getTransFlag(clip_Flag,frameFlag);
			int wReal = _w;
			int hReal = _h;
			if((clip_Flag&4)!=0){
				wReal = _h;
				hReal = _w;
			}
			cx = cx + off_x - wReal / 2;
			cy = cy + off_y - hReal / 2;
			// Clips wholly outside the view are skipped. The test uses the possibly swapped width
			// and height, so transformed clips are culled by their drawn size.
			if (cx + wReal < 0 || cx > GameUtil.VIEW_WIDTH || cy + hReal < 0 || cy > GameUtil.VIEW_HEIGHT) {
				//超出可视范围
				continue;
			}
			if (resType==0){	//image
				// Images with any alpha flag other than ALPHA_NONE are drawn from the pixel buffer
				// using the caller's alpha.
				if(kImg.getAlphaFlag() == KImage.ALPHA_NONE) GameUtil.drawClip(g, kImg.getImage(), cx, cy, _x, _y, _w, _h, clip_Flag);
				else GameUtil.drawAlphaClip(g, kImg, cx, cy, _x, _y, _w, _h, clip_Flag, alpha);
			}else{	//color,String,frameColor
				if(resType==1) GameUtil.fillRect(g, cx, cy, wReal, hReal, color);
				else if(resType==3) GameUtil.drawRect(g, cx, cy, wReal, hReal, color);
				else if(resType==2) GameUtil.drawString(g, all_texts[res_ID - 6667],cx,cy,color,0);	//显示字符串
			}
		}
	}//end drawKeyFrame

}//end Animation
