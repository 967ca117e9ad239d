/*
 * Builds one piece of a track as a node in a doubly linked list: a left and right edge point,
 * their midpoint, links to neighbouring pieces, and five four-vertex meshes for the road and
 * railings. Each quad spans from this piece's edges to the next piece's edges. Because of that,
 * setNext must link the next piece before initSegment builds the meshes. Colors come from
 * UserConsts tables indexed by UserFile.racePlace.
 */
package d3;

import com.UserConsts;
import com.UserFile;

public class Segment{
	private Vector3D leftVertex;  
	private Vector3D rightVertex;  
	private Vector3D centerVertex;  
	private Segment next;
	private Segment pre; //the pre segment
	private int sectionId;//the id of the section it belongs to
	public Mesh segMesh[];  //the mesh of the sengment
	public int segmentId;  //the id of the segment
	/**
	 * Shared counter that every constructor reads and then increments, so ids follow creation
	 * order.
	 */
	public static int segmentIdMark = 0;
	public Segment( Vector3D left , Vector3D right )
	{
		leftVertex = left ;
		rightVertex = right ;
		// Integer division truncates: left x 0 and right x 101 give center x 50.
		centerVertex = new Vector3D(( leftVertex.x + rightVertex.x )/2,( leftVertex.y + rightVertex.y )/2,( leftVertex.z + rightVertex.z )/2);
		segmentId = segmentIdMark;
		segmentIdMark++;
	}
	
	/**
	 * initialize the mesh of the segment.
	 */
	public void initSegment( ){
		// Index 0 is the road surface; indexes 1 to 4 are railing parts.
		segMesh = new Mesh[5];
		for( int i = 0 ; i < segMesh.length ; i++ ) 
			segMesh[i] = new Mesh(4);
		
		segMesh[0].meshType = UserConsts.OBJECT_ROAD ;
		segMesh[1].meshType = UserConsts.OBJECT_BALUSTER ;
		segMesh[2].meshType = UserConsts.OBJECT_BALUSTER ;
		segMesh[3].meshType = UserConsts.OBJECT_BALUSTER ;
		segMesh[4].meshType = UserConsts.OBJECT_BALUSTER ;
		
		//Set the center part of the section
		segMesh[0].vertexs[0].setValue( leftVertex );
		segMesh[0].vertexs[1].setValue( rightVertex );
		segMesh[0].vertexs[2].setValue( next.rightVertex );
		segMesh[0].vertexs[3].setValue( next.leftVertex  );
		
		// Only the segment whose id equals the counter minus one, the last one constructed, gets
		// 0x00ffffff. The others alternate between two track colors by even or odd id.
		if( segmentId == segmentIdMark-1 )
		{
			segMesh[0].setColor(  0x00ffffff);
		}
		else
		{
			segMesh[0].setColor( segmentId%2==0?
					UserConsts.trackColor[ UserFile.racePlace ][ 0 ]:
					UserConsts.trackColor[ UserFile.racePlace ][ 1 ] );
		}
		
		//setLeftmian
		segMesh[1].vertexs[0].setValue( leftVertex );
		// Left wall runs from this left point to the next left point, between 40 and 70 units
		// above them.
		segMesh[1].vertexs[0].translate(0, 70, 0);
		segMesh[1].vertexs[1].setValue( leftVertex );
		segMesh[1].vertexs[1].translate(0, 40, 0);
		segMesh[1].vertexs[2].setValue( next.leftVertex );
		segMesh[1].vertexs[2].translate(0, 40, 0);
		segMesh[1].vertexs[3].setValue( next.leftVertex );
		segMesh[1].vertexs[3].translate(0, 70, 0);
		
		segMesh[1].setColor( UserConsts.blusterColor1[ UserFile.racePlace ] );
		// setRightMain
		segMesh[2].vertexs[0].setValue( rightVertex );
		// Same heights as the left wall, but the vertex order is mirrored: 40, 70, 70, 40 instead
		// of 70, 40, 40, 70.
		segMesh[2].vertexs[0].translate(0, 40, 0);

		segMesh[2].vertexs[1].setValue( rightVertex );
		segMesh[2].vertexs[1].translate(0, 70, 0);
		
		segMesh[2].vertexs[2].setValue( next.rightVertex );
		segMesh[2].vertexs[2].translate(0, 70, 0);

		segMesh[2].vertexs[3].setValue( next.rightVertex );
		segMesh[2].vertexs[3].translate(0, 40, 0);
		
		segMesh[2].setColor( UserConsts.blusterColor1[ UserFile.racePlace ] );
		
		//setLeftSide
		segMesh[3].vertexs[0].setValue( leftVertex );
		segMesh[3].vertexs[0].translate( 0, 70, 0 );
		
		long dis ;
		// dec returns a shared temporary vector, so its value is copied into the vertex at once.
		// dis is the edge length, taken before rotating.
		segMesh[3].vertexs[1].setValue( next.leftVertex.dec( leftVertex ) );
		dis = segMesh[3].vertexs[1].absoluteValue();
		segMesh[3].vertexs[1].rotateY( 90 );
		
		//according to the dis schare the value.
		segMesh[3].vertexs[1].x = segMesh[3].vertexs[1].x * 30 / dis;
		segMesh[3].vertexs[1].z = segMesh[3].vertexs[1].z * 30 / dis;
		segMesh[3].vertexs[1].translate( leftVertex.x , 70 + leftVertex.y , leftVertex.z );
		
		segMesh[3].vertexs[2].setValue( next.leftVertex.dec( leftVertex ) );
		segMesh[3].vertexs[2].rotateY( 90 );
		segMesh[3].vertexs[2].x = segMesh[3].vertexs[2].x * 30 / dis;
		segMesh[3].vertexs[2].z = segMesh[3].vertexs[2].z * 30 / dis;
		segMesh[3].vertexs[2].translate( next.leftVertex.x , 70 + next.leftVertex.y , next.leftVertex.z );
		
		segMesh[3].vertexs[3].setValue( next.leftVertex );
		segMesh[3].vertexs[3].translate( 0 , 70, 0 );
		segMesh[3].setColor( UserConsts.blusterColor2[ UserFile.racePlace ] );
		
		//setRightSide
		segMesh[4].vertexs[0].setValue( next.rightVertex.dec( rightVertex ) );
		dis = segMesh[4].vertexs[0].absoluteValue();
		segMesh[4].vertexs[0].rotateY( -90 );
		segMesh[4].vertexs[0].x = segMesh[4].vertexs[0].x * 30/dis;
		segMesh[4].vertexs[0].z = segMesh[4].vertexs[0].z * 30/dis;
		segMesh[4].vertexs[0].translate( rightVertex.x,70 +  rightVertex.y,rightVertex.z );
		
		segMesh[4].vertexs[1].setValue( rightVertex );
		segMesh[4].vertexs[1].translate( 0,70 , 0 );
		
		segMesh[4].vertexs[2].setValue( next.rightVertex );
		segMesh[4].vertexs[2].translate( 0,70 , 0 );
		
		segMesh[4].vertexs[3].setValue( next.rightVertex.dec( rightVertex ) );
		segMesh[4].vertexs[3].rotateY( -90 );
		segMesh[4].vertexs[3].x = segMesh[4].vertexs[3].x * 30/dis;
		segMesh[4].vertexs[3].z = segMesh[4].vertexs[3].z * 30/dis;
		segMesh[4].vertexs[3].translate( next.rightVertex.x,70 +  next.rightVertex.y,next.rightVertex.z );
		
		segMesh[4].setColor( UserConsts.blusterColor2[ UserFile.racePlace ] );
				
	}
	public Vector3D getLeft( )
	{
		return leftVertex;
	}
	
	public Vector3D getRight( )
	{
		return rightVertex;
	}
	
	public Vector3D getCenter( )
	{
		return centerVertex;
	}
	/**
	 * ratio is a percentage from left to right: for example, left x 0, right x 200 and ratio 25
	 * give x 50. Values outside 0 to 100 fall outside the edge.
	 */
	public Vector3D getMiddle( int ratio )
	{
		return new Vector3D( 
				leftVertex.x + ( rightVertex.x - leftVertex.x )*ratio/100,
				leftVertex.y + ( rightVertex.y - leftVertex.y )*ratio/100,
				leftVertex.z + ( rightVertex.z - leftVertex.z )*ratio/100
				);
	}
	
	public int getSectionId( )
	{
		return sectionId;
	}
	
	public void setId( int id )
	{
		sectionId = id;
	}
	
	public void setNext( Segment nextP )
	{
		// Links both ways, so nextP.getPre() then returns this.
		next = nextP;
		nextP.pre = this;
	}
	
	public Segment getNext( )
	{
		return next;
	}
	
	public Segment getPre( )
	{
		return pre;
	}
	
	/**
	 * release resource
	 */
	public void releaseRes( )
	{
		// After this call the getters return null and initSegment can no longer run.
		if( segMesh != null )
		{
			for( int i = 0 ; i < segMesh.length ; i++ )
			{
				segMesh[i] = null;
			}
			segMesh = null;
		}
		
		leftVertex = null;
		rightVertex = null;
		centerVertex = null;
		next = null;
		pre = null;
	}
}
