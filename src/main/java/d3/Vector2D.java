/*
 * Holds a 2D vector with long components and computes dot and scalar cross products, each in an
 * instance form and a static form.
 */
package d3;

public class Vector2D{
	public Vector2D(){
		
	}
	
	public Vector2D(long xT,long yT){
		this.setValue(xT,yT);
	}
	
	public void setX(long xT){
		x = xT;
	}
	public void setY(long yT){
		y = yT;
	}
	
	public void setValue(long xT,long yT){
		x = xT;
		y = yT;
	}
	
	public void setValue(Vector2D v){
		x = v.x;
		y = v.y;
	}
	
	public long getX(){
		return x;
	}
	public long getY(){
		return y;
	}
	
	public long innerProduct(Vector2D v){
		return x * v.getX() + y * v.getY();
	}
	public static long innerProduct(Vector2D v1,Vector2D v2){
		return v1.getX() * v2.getX() + v1.getY() * v2.getY();
	}
	
	/**
	 * Returns the z part of the 3D cross product: (1,0) with (0,1) gives 1, and the swapped order
	 * gives -1.
	 */
	public long outerProduct(Vector2D v){
		/*
		 * x1.y2-x2.y1
		 */
		return x*v.getY() - v.getX()*y;
	}
	public static long outerProduct(Vector2D v1,Vector2D v2){
		return v1.getX()*v2.getY() - v2.getX()*v1.getY();
	}
	public long x;
	public long y;
}
