/*
 * Static helpers that read and write bit fields packed into an int, where a field is given by its
 * lowest bit and its width. bits shifts the field down to bit 0, bits2 leaves it in place, and the
 * other methods clear, crop, replace or combine fields.
 */
package com.selrator.math;

// TODO: can rename to Binary?
public class Bit {	
	/**
	 * Example: bits(0b110100, 2, 3) shifts to 0b1101 and masks with 0b111, giving 0b101, which is
	 * 5.
	 */
	public static int bits(int data, int firstbit, int size) { return (data >> firstbit)&((1<<size)-1);		}
	public static int bits2(int data, int firstbit, int size) { return size > 0 ? (data & (((1<<size)-1) << firstbit)) : 0;		}
	/**
	 * Clears the field, then ORs in newBits shifted up to firstbit.
	 */
	public static int setBits(int data, int newBits, int firstbit, int size) {	return (data & clearBits(data, firstbit, size)) | (newBits << firstbit);		}	
	public static int set3(	int data1, int firstbit1,	int data2, int firstbit2,	int data3, int firstbit3) {
		return (data1 << firstbit1) | (data2 << firstbit2) | (data3 << firstbit3);		
	}
	public static int clearBits(int data, int firstbit, int size) { return (data & ~(((1<<size)-1) << firstbit));		}
	public static int cropBits(int data, int size) { return (data & ((1<<size)-1));		}
}
