/*
 * Holds a 3D integer point or direction and transforms it in place with 4x4 matrices that Maths
 * fills for translation, scaling and rotation. add, dec, multiply, multiply_ratio and outerProduct
 * allocate nothing. They write into one shared static vector and return it, so each result must be
 * copied or used before the next such call.
 */
package d3;

public class Vector3D{
	public Vector3D(){
		
	}
	public Vector3D(long xT,long yT,long zT){
		this.setValue(xT,yT,zT);
	}
	public Vector3D(Vector3D v){
		this.setValue(v.x,v.y,v.z);
	}
	public void setX(long xT){
		x = xT;
	}
	public void setY(long yT){
		y = yT;
	}
	public void setZ(long zT){
		z = zT;
	}
	
	public void setValue(long xT,long yT,long zT){
		x = xT;
		y = yT;
		z = zT;
	}
	
	public void setValue(Vector3D v){
		x = v.x;
		y = v.y;
		z = v.z;
	}
	
	/**
	 * Returns the shared vectorTemp, whose value changes on the next helper call.
	 */
	public Vector3D add(Vector3D v){
		vectorTemp.setValue( x + v.x , y + v.y , z + v.z );
		return vectorTemp ;
	}
	public Vector3D dec(Vector3D v){
		vectorTemp.setValue( x - v.x , y - v.y , z - v.z );
		return vectorTemp;
	}
	/**
	 * multiply
	 */
	public Vector3D multiply( int n ){
		vectorTemp.setValue( x * n , y * n, z * n );
		return vectorTemp;
	}
	
	
	/**
	 * multiply by n / m
	 */
	public Vector3D multiply_ratio( int n , int m ){
		// Multiplying before dividing keeps precision: for example, x 10 with n 1 and m 3 gives 3,
		// while dividing n by m first would give 0.
		vectorTemp.setValue( x * n / m , y * n / m, z * n / m );
		return vectorTemp;
	}
	
	public long innerProduct(Vector3D v){
		return x * v.x + y * v.y + z * v.z;
	}
	
	public static long innerProduct(Vector3D v1,Vector3D v2){
		return v1.x * v2.x + v1.y * v2.y + v1.z * v2.z;
	}
	
	
	public Vector3D outerProduct(Vector3D v)
	{
		/*
		 * ( y1*z2-z1*y2 , z1*x2-x1z2 , x1*y2-y1*x2 )
		 */
		vectorTemp.setValue( y * v.z - z * v.y , z * v.x - x * v.z , x * v.y - y * v.x );
		return vectorTemp;
	}
	public static Vector3D outerProduct( Vector3D v1, Vector3D v2 ){
		vectorTemp.setValue( v1.y * v2.z - v1.z * v2.y , v1.z * v2.x - v1.x * v2.z , v1.x * v2.y - v1.y * v2.x );
		return vectorTemp;
	}
	
	/**
	 * Each transform fills a static Maths matrix and then applies it, so the two steps must stay
	 * together.
	 */
	public void translate( long xT, long yT, long zT )
	{
		Maths.setMatrix_Trans( xT , yT , zT );
		computeMatrix( Maths.MATRIX_TRANS );
	}
	
	public void translate( Vector3D v )
	{
		Maths.setMatrix_Trans( v.x , v.y , v.z );
		computeMatrix( Maths.MATRIX_TRANS );
	}
	
	/**
	 * translate the vector3d and he is now the sd vector
	 */
	public void translate_SD( long xT, long yT, long zT )
	{
		Maths.setMatrix_Trans_SD( xT , yT , zT );
		computeMatrix( Maths.MATRIX_TRANS );
	}
	
	public void scale( long xT,long yT,long zT ){
		Maths.setMatrix_Scale( xT , yT , zT );
		computeMatrix( Maths.MATRIX_SCALE );
	}
	
	
	//---------------------Rotate.............................
	public void rotateX(int angle){
		Maths.setMatrix_R_X( Maths.cos( angle ), Maths.sin( angle ) );
		computeMatrix( Maths.MATRIX_ROTATE_X );
	}
	public void rotateY(int angle){
		Maths.setMatrix_R_Y( Maths.cos( angle ), Maths.sin( angle ) );
		computeMatrix( Maths.MATRIX_ROTATE_Y );		
	}
	public void rotateZ(int angle){
		Maths.setMatrix_R_Z( Maths.cos( angle ), Maths.sin( angle ) );
		computeMatrix( Maths.MATRIX_ROTATE_Z );
	}
	//---------------------Rotate End---------------------------------
	
	public long absoluteValue(){
		// The sum of squares can overflow long for very large components.
		return Maths.sqrt( x * x + y * y + z * z );
	}
	
	public long squareValue(){
		return x * x + y * y +z * z;
	}
	
	public long distanceTo( Vector3D v ){
		// absoluteValue only reads the shared temporary from dec, so the result holds as long as
		// nothing writes vectorTemp in between.
		Vector3D vDiff = dec( v );
		return vDiff.absoluteValue();
	}
	
	public long squareDistanceTo( Vector3D v ){
		Vector3D vDiff = dec( v );
		return vDiff.squareValue();
	}
	
	
	private void computeMatrix(long[][] matrix){			
		// Each row is multiplied by (x, y, z, 1), so the fourth column adds the translation. Sums
		// are shifted right by 16, so entries count as values scaled by 65536: for example, x 5
		// times 65536, shifted, gives 5. The shift rounds negative values down.
		xST = matrix[0][0] * this.x + matrix[0][1] * this.y + matrix[0][2] * this.z + matrix[0][3] * 1;
		yST = matrix[1][0] * this.x + matrix[1][1] * this.y + matrix[1][2] * this.z + matrix[1][3] * 1;
		zST = matrix[2][0] * this.x + matrix[2][1] * this.y + matrix[2][2] * this.z + matrix[2][3] * 1;
		
		x = xST >> 16;
		y = yST >> 16;
		z = zST >> 16;	
	}
	public void printValue(String s){
		System.out.println( new StringBuffer(String.valueOf(s)).append(":").append(x).append(",").append(y).append(",").append(z).toString() );
	}
		
	public long x,y,z;
	
	/**
	 * Shared by all vectors and overwritten on each transform.
	 */
	public static long xST,yST,zST;  //存放乘积过后的临时值
	private static Vector3D vectorTemp = new Vector3D();  //在计算中的临时对象,向量计算中不允许新建对象
	
}
