/*
 * Fixed-point helpers for a 3D scene, with 1.0 stored as 1<<16. A 360-entry table read from a
 * resource at class load backs sin, cos and a binary-search arcsin, which the angle helpers use to
 * turn a 2D vector into a whole-degree heading. Five static 4x4 matrices are shared by all callers
 * and patched in place by the setMatrix methods.
 */
package d3;

import util.GameUtil;

public class Maths {
	public static final long LARGE_LIMIT = 2147483647L;
	public static final int SHIFT_16 = 16;
	private static final int NUM_360 = 360;
	private static final int NUM_90 = 90;
	public static final int[] SIN_TABLE = new int[NUM_360];
	
	private static final int X = 0;
	
	public static long MATRIX_TRANS[][];
	public static long MATRIX_SCALE[][];
	public static long MATRIX_ROTATE_X[][];
	public static long MATRIX_ROTATE_Y[][];
	public static long MATRIX_ROTATE_Z[][];
	private static final int ST_1 = 1<<16;
	
	static {
		GameUtil.readRes_Ints("/res/sin.bin", X, SIN_TABLE);
		
		MATRIX_TRANS = new long[][] {
				new long[] {ST_1, 0, 0, 0},
				new long[] {0, ST_1, 0, 0},
				new long[] {0, 0, ST_1, 0},
				new long[] {0, 0, 0, ST_1}
		};
		
		MATRIX_SCALE = new long[][] {
				new long[] {0, 0, 0, 0},
				new long[] {0, 0, 0, 0},
				new long[] {0, 0, 0, 0},
				new long[] {0, 0, 0, ST_1}
		};
		
		MATRIX_ROTATE_X = new long[][] {
				new long[] {ST_1, 0, 0, 0},
				new long[] {0, 0, 0, 0},
				new long[] {0, 0, 0, 0},
				new long[] {0, 0, 0, ST_1}
		};
		
		MATRIX_ROTATE_Y = new long[][] {
				new long[] {0, 0, 0, 0},
				new long[] {0, ST_1, 0, 0},
				new long[] {0, 0, 0, 0},
				new long[] {0, 0, 0, ST_1}
		};
		
		MATRIX_ROTATE_Z = new long[][] {
				new long[] {0, 0, 0, 0},
				new long[] {0, 0, 0, 0},
				new long[] {0, 0, ST_1, 0},
				new long[] {0, 0, 0, ST_1}
		};
	}
	
	/**
	 * Shifts whole units into 16.16 for the translation column; setMatrix_Trans_SD writes its
	 * values as given, for callers already holding fixed-point numbers.
	 */
	public static void setMatrix_Trans(long x, long y, long z) {
		MATRIX_TRANS[0][3] = x<<16;
		MATRIX_TRANS[1][3] = y<<16;
		MATRIX_TRANS[2][3] = z<<16;
	}
	
	public static void setMatrix_Trans_SD(long x, long y, long z) {
		MATRIX_TRANS[0][3] = x;
		MATRIX_TRANS[1][3] = y;
		MATRIX_TRANS[2][3] = z;
	}
	
	public static void setMatrix_Scale(long x, long y, long z) {
		MATRIX_SCALE[0][0] = x<<16;
		MATRIX_SCALE[1][1] = y<<16;
		MATRIX_SCALE[2][2] = z<<16;
	}
	
	/**
	 * c and s are stored unshifted, so callers pass values already in the table's scale.
	 */
	public static void setMatrix_R_X(int c, int s) {
		MATRIX_ROTATE_X[1][1] = c;
		MATRIX_ROTATE_X[1][2] =  - s;
		MATRIX_ROTATE_X[2][1] = s;
		MATRIX_ROTATE_X[2][2] = c;
	}
	
	public static void setMatrix_R_Y(int c, int s) {
		MATRIX_ROTATE_Y[0][0] = c;
		MATRIX_ROTATE_Y[0][2] = s;
		MATRIX_ROTATE_Y[2][0] =  - s;
		MATRIX_ROTATE_Y[2][2] = c;
	}
	
	public static void setMatrix_R_Z(int c, int s) {
		MATRIX_ROTATE_Z[0][0] = c;
		MATRIX_ROTATE_Z[0][1] =  - s;
		MATRIX_ROTATE_Z[1][0] = s;
		MATRIX_ROTATE_Z[1][1] = c;
	}
	
	public static int sin(int angle) {
		angle = standirdAngle(angle);
		return SIN_TABLE[angle];
	}
	
	public static int cos(int angle) {
		angle = standirdAngle(angle);
		// Reads the entry 90 degrees ahead: 30 becomes (30 + 450) % 360 = 120.
		angle = (angle + NUM_360 + NUM_90) % NUM_360;
		
		return SIN_TABLE[angle];
	}
	
	/**
	 * Binary search over -90..90 for the degree whose table value equals number, given in the
	 * scale getNearestAngle supplies. Without an exact match it stops when the midpoint lands on
	 * an endpoint, so it returns a neighbouring degree, not a rounded one.
	 */
	public static int arcsin(long number) {
		int leftAngle = -NUM_90;
		int rightAngle = NUM_90;
		int midAngle = 0;
		int midNumber = 0;
		
		while (midAngle != leftAngle && midAngle != rightAngle) {
			midNumber = sin(midAngle);
			if (number > midNumber) {
				leftAngle = midAngle;
			} else if (number < midNumber) {
				rightAngle = midAngle;
			} else {
				return midAngle;
			}
			
			midAngle = (leftAngle + rightAngle) / 2;
		}
		
		return midAngle;
	}
	
	/**
	 * Digit-by-digit integer square root giving floor(sqrt(x)) for x below 2^32, since m starts at
	 * 4^15. For 16, y stays 0 until m = 16, where x drops to 0 and y becomes 16, then y halves to
	 * 4.
	 */
	public static long sqrt(long x) {
		long y = 0;
		long b;
		long m;

		for(m = 0x40000000L; m != 0; m >>= 2) {
			b = y | m;
			y >>= 1;
			if(x >= b) {
				x -= b;
				y |= m;
			}
		}
		
		return y;
	}
	
	public static long abs(long number) {
		if (number < 0) {
			number = -number;
		}
		
		return number;
	}
	
	public static int abs(int number) {
		if (number < 0) {
			number = -number;
		}
		
		return number;
	}
	
	public static long max(long num1, long num2) {
		return (num1 > num2 ? num1 : num2);
	}
	
	public static int max(int num1, int num2) {
		return (num1 > num2 ? num1 : num2);
	}
	
	public static long min(long num1, long num2) {
		return (num1 < num2 ? num1 : num2);
	}	
	
	public static int min(int num1, int num2) {
		return (num1 < num2 ? num1 : num2);
	}
	
	/**
	 * A zero operand returns 0 first; a product whose sign contradicts the operands' signs is
	 * clamped to LARGE_LIMIT with the expected sign.
	 */
	public static long multiply(long num1, long num2) {
		if (num1 == 0 || num2 == 0) {
			return 0;
		}
		
		long res = num1 * num2;
		
		if (((num1 > 0) && (num2 < 0)) || ((num1 < 0) && (num2 > 0))) {
			if (res > 0) {
				return -LARGE_LIMIT;
			}
		} else {
			if (((num1 > 0) && (num2 > 0) && (res < 0)) || ((num1 < 0) && (num2 < 0) && (res < 0))) {
				return LARGE_LIMIT;
			}
		}
			
		return res;
	}
	
	
	/**
	 * Overwritten by every getCross call, so callers copy it before calling again.
	 */
	private static Vector3D vFL_Cross = new Vector3D();
	
	/**
	 * Intersects the line through L0 and L1 with the plane through Fp whose normal is Fn, solving
	 * Fn·(P − Fp) = 0 with integer division. temp is Fn dotted with the line direction; when it is
	 * zero the line is parallel to the plane and null is returned, as for any ArithmeticException.
	 */
	public static Vector3D getCross(Vector3D L0, Vector3D L1, Vector3D Fn, Vector3D Fp) {
		long x0 = L0.x;
		long y0 = L0.y;
		long z0 = L0.z;
		
		long x1 = L1.x;
		long y1 = L1.y;
		long z1 = L1.z;
		
		long x3 = Fp.x;
		long y3 = Fp.y;
		long z3 = Fp.z;
		
		long x4 = Fn.x;
		long y4 = Fn.y;
		long z4 = Fn.z;
		
		try {
			long x;
			long y;
			long z;
			long temp;
			
			if (x1 == x0) {
				x = x0;
				if (y1 == y0) {
					temp = z4;
					if (temp == 0) {
						return null;
					}
					
					y = y0;
					z = z3 - ((x0 - x3) * x4 + (y0 - y3) * y4) / temp;
				} else {
					temp = y4 * (y1 - y0) + z4 * (z1 - z0);
					if (temp == 0) {
						return null;
					}
					y = (y0 * z4 * (z1 - z0) + (y1 - y0) * (y3 * y4 - x4 * (x0 - x3) - z4 * (z0 - z3))) / temp;
					z = (y - y0) * (z1 - z0) / (y1 - y0) + z0;
				}
			} else {
				temp = x4 * (x1 - x0) + y4 * (y1 - y0) + z4 * (z1 - z0);
				if (temp == 0) {
					return null;
				}
				x = (x0 * (y4 * (y1 - y0) + z4 * (z1 - z0)) + (x1 - x0) * (x3 * x4 - y4 * (y0 - y3) - z4 * (z0 - z3))) / temp;
				y = (x - x0) * (y1 - y0) / (x1 - x0) + y0;
				z = (x - x0) * (z1 - z0) / (x1 - x0) + z0;
			}
			
			vFL_Cross.setValue(x, y, z);
		} catch (ArithmeticException e) {
			return null;
		}
		
		return vFL_Cross;
	}
	
	/**
	 * True only for the cyclic orders 0,1,2 and 1,2,0 and 2,0,1.
	 */
	public static boolean isDeasil(int n0, int n1, int n2) {
		boolean res = false;
		if (
				(n0 == 0 && n1 == 1 && n2 == 2) ||
				(n0 == 1 && n1 == 2 && n2 == 0) ||
				(n0 == 2 && n1 == 0 && n2 == 1)
		) {
			res = true;
		}
		
		return res;
	}
	
	/**
	 * Maps any int to 0..359: -30 becomes 390 % 360 = 30, then 330; the last % turns the 360 that
	 * -360 yields into 0.
	 */
	public static int standirdAngle(int angle) {
		if (angle < 0) {
			angle = NUM_360 - angle;
			angle %= NUM_360;
			angle = NUM_360 - angle;
		}
		
		angle %= NUM_360;
		
		return angle;
	}
	
	//true = left
	public static boolean left_Right(int angleA, int angleB) {
		angleA = standirdAngle(angleA);
		angleB = standirdAngle(angleB);
		
		// A gap of 180 or more means the short arc crosses 0, so the test flips: 10 against 350
		// gives 340 and returns true since 10 < 350.
		if (abs(angleA - angleB) < 180) {
			if (angleA > angleB) {
				return true;
			} else {
				return false;
			}
		} else {
			if (angleA < angleB) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Short-arc gap in 0..180: 10 and 350 give 340, so 20 is returned.
	 */
	public static int clipAngle(int angleA, int angleB) {
		angleA = standirdAngle(angleA);
		angleB = standirdAngle(angleB);
		
		final int abs = abs(angleA - angleB);
		
		if (abs < 180) {
			return abs;
		} else {
			return 360 - abs;
		}
	}
	
	public static int getNearestAngle(Vector2D v) {
		final long x = v.x;
		final long y = v.y;
		return getNearestAngle(x, y);
	}
	
	/**
	 * Returns -1 for a zero vector, else a degree in 0..359. arcsin receives |x| over the length,
	 * shifted by 16 bits, giving 0..90; the signs then set the quadrant: y ≤ 0 adds 180 for x ≥ 0
	 * or takes 180 minus it for x < 0, and y > 0 with x > 0 negates it.
	 */
	public static int getNearestAngle(long x, long y) {
		final long abR = sqrt(x * x + y * y);
		if (abR == 0) {
			return -1;
		}
		int angleTarget = arcsin(Math.abs(x << SHIFT_16) / abR);
		
		if (y <= 0) {
			if (x >= 0) {
				angleTarget += 180;
			} else {
				angleTarget = 180 - angleTarget;
			}
		} else {
			if (x > 0) {
				angleTarget = -angleTarget;
			}
		}
		
		angleTarget = standirdAngle(angleTarget);
		
		return angleTarget;
	}
	
	public static int getNearestXZAngle(Vector3D v) {
		return getNearestAngle(v.x, -v.z);
	}
}
