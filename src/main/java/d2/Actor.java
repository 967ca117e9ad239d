/*
 * Drives one animated actor: it fetches the actor's ActorData from a shared Animation, tracks the
 * current action, frame and per-frame delay, and hands image loading, drawing and logic-box
 * queries back to that Animation. setAction or setFrame must run before nextFrame, because frameID
 * starts at -1 and nextFrame reads the delay at that index. Frame changes call checkSounds, which
 * plays the sound listed for the new frame.
 */
package d2;

import javax.microedition.lcdui.Graphics;

import util.GameUtil;

public class Actor
{

    public boolean isAlive = true;
    private Animation animation = null;
	private int actorID = 0;
	private int actionId =  0;
	/**
	 * Starts at -1 so the first setFrame(0) counts as a change and fires that frame's sound.
	 */
	private int frameID = -1;
	/**
	 * Ticks spent on the current frame, compared against the delay stored in the frame entry.
	 */
	private int frameDelay = 0;

	private ActorData actorData = null;

	/**
	 * actorData stays null when animationT is null or holds no data for actorID.
	 */
	public Actor(Animation animationT, int actorID, boolean bLoadActorImgs)
	{
        isAlive = true;
		this.actorID = actorID;

		if(animationT != null)
		{
			animation = animationT;
			actorData = animation.getActorData(actorID);
            if(actorData == null)
            	System.out.println("error");
		}

		if(bLoadActorImgs)
			loadActorImgs();
	}

	/**
	 * setAction already moves to frame 0, so resetFrame only matters when resetAction is false;
	 * otherwise action and frame are kept for the new ID.
	 */
	public void setActorID(int actorIDT, boolean resetFrame, boolean resetAction, boolean loadData)
	{
		actorID = actorIDT;
        if(animation != null)
            actorData = animation.getActorData(actorID);

        if(resetAction)
		    setAction(0, false);

        if(resetFrame)
            setFrame(0);

        if(loadData)
        	loadActorImgs();
	}

	public void loadActorImgs()
	{
		loadActorImgs(255, (byte)0);
	}

	/**
	 * Re-fetches the data instead of using the field, and builds only the images the actor as a
	 * whole uses.
	 */
	public void loadActorImgs(int alphaNumber, byte alpha_flagT)
	{
		if(animation != null)
		{
			ActorData actorData = animation.getActorData(actorID);
			if(actorData == null)
				return;
			short imgsUsedIndexs[] = actorData.imgsUsedIndexs_Actor;
			if(imgsUsedIndexs != null)
				animation.initImages(imgsUsedIndexs, alphaNumber, alpha_flagT);
		}
	}

	public void loadActionImgs(int actionId)
	{
		loadActionImgs(actionId, 255, (byte)0);
	}

	public void loadActionImgs(int actionId, int alphaNumber, byte alpha_flagT)
	{
		if(animation == null)
			return;
		ActorData actorData = animation.getActorData(actorID);

		if(actorData == null)
			return;
		// An action id outside imgsUsedIndexs_action is ignored rather than thrown.
		if(actorData.actionFrames == null || actionId < 0 || actorData.imgsUsedIndexs_action == null || actionId >= actorData.imgsUsedIndexs_action.length)
			return;
		short[] imgsUsedIndexs = actorData.imgsUsedIndexs_action[actionId];
		if(imgsUsedIndexs != null)
			animation.initImages(imgsUsedIndexs, alphaNumber, alpha_flagT);
	}

    /**
     * With both references gone, display draws nothing and getLogicBox returns -1.
     */
    public void releaseDataRes()
    {
        actorData = null;
        animation = null;
        System.gc();
    }

	public void releaseActorImgs()
	{
		if(animation != null)
			animation.releaseImgs(actorData.imgsUsedIndexs_Actor);
	}

	/**
	 * Releases only the current action's images, so it must run before actionId changes.
	 */
	public void releaseActionImgs()
	{
		if(animation != null)
		{
			if(actionId >= 0 && actionId < actorData.imgsUsedIndexs_action.length)
				animation.releaseImgs(actorData.imgsUsedIndexs_action[actionId]);
		}
	}
    public boolean setAction(int actionIdT)
    {
    	return setAction(actionIdT, false);
    }
	/**
	 * Returns false without touching the frame when the action is unchanged, so a running action
	 * is not restarted.
	 */
	public boolean setActionDif(int actionIdT)
	{
		if(actionIdT == actionId)
			return false;
		return setAction(actionIdT);
	}
	/**
	 * Out-of-range ids return false and leave action and frame as they were; with loadData the
	 * actor-wide images are released before the new action's images are loaded.
	 */
	public boolean setAction(int actionIdT, boolean loadData)
	{
		if(actionIdT >= 0 && actionIdT < actorData.actionFrames.length)
		{
			actionId = actionIdT;
			setFrame(0);
			if(loadData)
			{
				releaseActorImgs();
				loadActionImgs(actionId);
			}
			return true;
		}
		return false;
	}

	/**
	 * Valid ids lie below the frame count, e.g. 9 shorts with step 3 give frames 0 to 2.
	 */
	public boolean setFrame(int frameId)
	{
		if(frameId < actorData.actionFrames[actionId].length / ActorData.ACTION_FRAME_STEP &&  frameId >= 0)
		{
			int oldFrameID = frameID;
			frameID = frameId;
			frameDelay = 0;

			if(oldFrameID != frameID)
				checkSounds();
			return true;
		}
		return false;
	}

	public boolean setDifFrame(int frameIDT)
	{
		if(frameIDT == frameID)
			return false;
		return setFrame(frameIDT);
	}


	protected int[] frameStay = null;

	static boolean stayBegin = true;
	static boolean stayEnd = false;

	public int posX, posY;

	/**
	 * Advances one tick and returns true once the last frame is passed. With 3 frames of delay 4,
	 * the fourth call on frame 2 makes frameID 3; looping wraps it to 0, otherwise it returns to 2
	 * with frameDelay 3, so every later call returns true again.
	 */
	public boolean nextFrame(boolean loop)
	{
		int oldFrameID = frameID;

		boolean atEnd = false;
		frameDelay++;
		// each frame entry is ACTION_FRAME_STEP shorts long, its delay stored at offset 2
		if(frameDelay >= actorData.actionFrames[actionId][2+frameID*ActorData.ACTION_FRAME_STEP])
		{
			frameDelay = 0;
			frameID++;
			if(frameID >= actorData.actionFrames[actionId].length / ActorData.ACTION_FRAME_STEP)
			{
				if (loop)
					frameID = 0;
				else
				{
					frameID --;
					frameDelay = actorData.actionFrames[actionId][2+frameID*ActorData.ACTION_FRAME_STEP] - 1;
				}
				atEnd = true;
			}
		}

		// frameDelay is 0 only after a real advance, so a non-looping actor held on its last frame
		// triggers no sound.
		if(oldFrameID != frameID && frameDelay == 0)
			checkSounds();

		return atEnd;
	}

	/**
	 * Only the first triple matching the current frame is played.
	 */
	public void checkSounds()
	{
		if(animation.useSoundIndexs )
		{
			if(actorData == null)
				return;

            short[][] soundsData_actions = actorData.soundsUsedIndexs_action;
            if (soundsData_actions != null)
            {
                short[] soundData = soundsData_actions[actionId];
                // entries are triples: frame id, sound index, loop
                for (int i = 0; i < soundData.length; i += 3)
                {
					if (soundData[i] == frameID)
					{
						short soundIndex = soundData[i+1];
						short soundLoop = soundData[i+2];
						GameUtil.setSound(animation.soundNames[soundIndex], soundLoop);
						return;
					}
                }
            }
		}
	}

	public boolean atActionEnd()
	{
		return atActionEnd(0);
	}
	/**
	 * With 3 frames, gap 0 needs frameID 2 and gap 1 accepts 1 or 2.
	 */
	public boolean atActionEnd(int gap)
	{
		if(frameID >= actorData.actionFrames[actionId].length / ActorData.ACTION_FRAME_STEP - 1 - gap)
			return true;
		return false;
	}

	public void setPosition(int x, int y)
	{
		posX = x;
		posY = y;
	}

	public Animation getAnimation()
	{
		return animation;
	}

	public int getActorID()
	{
		return actorID;
	}
	public int getActionID()
	{
		return actionId;
	}

	public int getActionsCount()
	{
		if (actorData == null)
			return 0;
		return actorData.actionFrames.length;
	}

	public int getFrameID()
	{
		return frameID;
	}

	public int getFramesCount()
	{
		if (actorData == null || actionId < 0 || actionId >= getActionsCount())
			return 0;

		return actorData.actionFrames[actionId].length / ActorData.ACTION_FRAME_STEP;
	}
	public void display(Graphics g, int screenL, int screenT)
	{
		display(g, screenL,screenT,255);
	}

	/**
	 * Screen position is world position minus the camera's left and top.
	 */
	public void display(Graphics g, int cameraL, int cameraT, int alpha)
	{
		if (animation != null)
            animation.drawActorKeyFrame(g, this.actorID, this.actionId, this.frameID, this.posX - cameraL, this.posY - cameraT,alpha);
	}

    public void display(Graphics g)
    {
        if(animation != null)
        	animation.drawActorKeyFrame(g, this.actorID, this.actionId, this.frameID, this.posX - 0, this.posY - 0, 255);
        else
        	System.out.println("error in display");
    }

    /**
     * Returns -1 when no animation is attached.
     */
    public int getLogicBox(int []dataBoxs,int logicType, int cameraL, int cameraT)
    {
    	if(animation != null)
    		return animation.getLogicBox(dataBoxs,logicType,this.actorID,this.actionId,this.frameID,this.posX - cameraL,this.posY - cameraT);
    	return -1;
    }

    public int getLogicBox(int []dataBoxs,int logicType)
    {
    	if(animation != null)
    		return animation.getLogicBox(dataBoxs,logicType,this.actorID,this.actionId,this.frameID,this.posX ,this.posY);
    	return -1;
    }
}
