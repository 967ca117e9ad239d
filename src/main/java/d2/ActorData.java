/*
 * Holds one actor's frame, image-index and sound tables as short arrays, created only through
 * getActorData. Action frames are packed ACTION_FRAME_STEP shorts per frame, so an action with 12
 * shorts has 4 frames.
 */
package d2;

public class ActorData
{
    public final static byte BASE_FRAME_STEP = 4;
    /**
     * Actor reads each frame's delay at offset 2 of its three-short entry.
     */
    public final static byte ACTION_FRAME_STEP = 3;

    public short[][] baseFrames = null;
    public short[][] baseFramesLogic = null;
	public short[][] actionFrames = null;

    public short[] imgsUsedIndexs_Actor = null;
    public short[][] imgsUsedIndexs_action = null;
    public short[][] soundsUsedIndexs_action = null;

    private ActorData(short[][] baseFramesT, short[][] actionFramesT, short[] imgsUsedIndexsT, short[][] imgsUsedIndexs_actionT, short[][] soundsUsedIndexs_actionT, short[][] baseFramesLogicT)
    {
    	baseFrames = baseFramesT;
    	actionFrames = actionFramesT;

    	imgsUsedIndexs_Actor = imgsUsedIndexsT;
    	imgsUsedIndexs_action = imgsUsedIndexs_actionT;
        soundsUsedIndexs_action = soundsUsedIndexs_actionT;
        baseFramesLogic = baseFramesLogicT;
    }

    /**
     * Returns null when base or action frames are missing; the image, sound and logic tables may
     * still be null.
     */
    public static ActorData getActorData(short[][] baseFramesT, short[][] actionFramesT, short[] imgsUsedIndexsT, short[][] imgsUsedIndexs_actionT, short[][] soundsUsedIndexs_actionT, short[][] baseFramesLogicT)
    {
        if (baseFramesT == null || actionFramesT == null)
            return null;
        return new ActorData(baseFramesT, actionFramesT, imgsUsedIndexsT, imgsUsedIndexs_actionT, soundsUsedIndexs_actionT, baseFramesLogicT);
    }

    /**
     * Clears every table so they can be collected; the object holds no frame data afterwards.
     */
    public void releaseData()
    {
    	baseFrames = null;
    	actionFrames = null;
        baseFramesLogic = null;

    	imgsUsedIndexs_Actor = null;
    	imgsUsedIndexs_action = null;
        soundsUsedIndexs_action = null;
    }
}
