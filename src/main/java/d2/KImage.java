/*
 * Wraps a MIDP Image either as is or as an ARGB pixel buffer, chosen by the alpha flag. The two
 * buffered modes copy the pixels, drop the Image and rewrite the alpha of every non-zero pixel.
 * Callers pick a drawing path from getAlphaFlag. getWidth and getHeight read the Image in
 * unbuffered modes and the stored size otherwise.
 */
package d2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import util.GameUtil;

/**
 * 图片绘制源自Image或Buffer
 */
public class KImage {

	private int width;
	private int height;
	private Image image;
	private int[] imgBuffer;

	public static final byte ALPHA_NONE = 0;
	public static final byte ALPHA_NOBUF_VOLATILE = 1;
	public static final byte ALPHA_BUF_FIXED = 2;
	public static final byte ALPHA_BUF_VOLATILE = 3;
	private byte alpha_flag = ALPHA_NONE;

	private KImage(Image imageP) {
		relaseRes();
		image = imageP;
	}

	public KImage(Image imageP, int alpha, byte alpha_flagT) {
		relaseRes();
		alpha_flag = alpha_flagT;
		//初始化buffer
		if(alpha_flag >= ALPHA_BUF_FIXED){
			if(imageP!=null){
				createBuffer(imageP, alpha);
			}
		}else{
			image = imageP;
			width = imageP.getWidth();
			height = imageP.getHeight();
		}
	}

	private void createBuffer(Image imageP,int alpha){
		width = imageP.getWidth();
		height = imageP.getHeight();
		imgBuffer = new int[width*height];
		if(imageP!=null){
			imageP.getRGB(imgBuffer, 0, width, 0, 0, width, height);
		}
		setAlpha(alpha);
	}

	public void setAlpha(int alpha){
		if(imgBuffer!=null){
			for(int i = 0;i<imgBuffer.length;i++){
				if(imgBuffer[i]!=0){
					// Pixels equal to 0 stay transparent. Others keep their RGB and take alpha in
					// the top byte, so alpha 128 turns 0xFF112233 into 0x80112233.
					imgBuffer[i] = (alpha<<24)|imgBuffer[i]&0x00ffffff;
				}
			}
		}
	}
	public Image getImage(){
		return image;
	}
	public int[] getImageBuffer(){
		return imgBuffer;
	}
	public byte getAlphaFlag(){
		return alpha_flag;
	}

	public static KImage createImage(String name, boolean codeImg){
		return new KImage(GameUtil.createImage(name, codeImg));
	}
	public static KImage createImage(String name, int alpha, byte alpha_flagT, boolean codeImg){
		return new KImage(GameUtil.createImage(name, codeImg),alpha,alpha_flagT);
	}
	public void relaseRes(){
		image = null;
		imgBuffer = null;
		System.gc();
	}

	public Graphics getGraphics(){
		if(image!=null){
			return image.getGraphics();
		}
		return null;
	}
	public int getWidth(){
		if(alpha_flag==ALPHA_NONE||alpha_flag==ALPHA_NOBUF_VOLATILE){
			if(image!=null){
				return image.getWidth();
			}
			return -1;
		}
		else return width;
	}
	public int getHeight(){
		if(alpha_flag==ALPHA_NONE||alpha_flag==ALPHA_NOBUF_VOLATILE){
			if(image!=null){
				return image.getHeight();
			}
			return -1;
		}
		else return height;
	}

	/**
	 * 判断图片是否支持修改
	 * @return true支持修改
	 */
	public boolean isMutable(){
		// Only buffered images report true; a wrapped Image reports false.
		if(image!=null) return false;
		else if(imgBuffer!=null) return true;
		return false;
	}

}
