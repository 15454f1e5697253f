/*
 * Converts between game values and text. The s-family formats doubles with a fixed number of
 * decimals, and the s2 and str2 parsers rebuild values from comma-separated text: primitives,
 * arrays, lists, libGDX vectors and colours, Vect, ID4 keys, St stat records and AI_Brain entries.
 * The table helpers split text into rows at '@' and then into cells at ':', so a cell usually
 * holds one of the comma-separated values the parsers read. In the numeric parsers an empty string
 * reads as zero, and in the list parsers a leading '_' means an empty list.
 */
package com.selrator.math;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.selrator.td.ai.AI_Brain;
import com.selrator.td.proc.Log;
import com.selrator.td.stats.St;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class XS {

	public static String s(Vect vect) {
		// Each component goes through s, so three decimals each; for example (1, 2.5, 0) becomes
		// "1.000,2.500,0.000".
		return s(vect.x)+","+s(vect.y)+","+s(vect.z);
	}
	
	public static String s(Vector2 vect) {
		return s(vect.x)+","+s(vect.y);
	}
		
	/**
	 * All default formatting funnels through s3, so changing this one call changes the precision
	 * of every vector string.
	 */
	public static String s(double x) {
		return s3(x);
	}
	
	/** produces a string containing no commas */
	public static String s1(double x) {
		// US symbols keep '.' as the decimal mark whatever the default locale is, so the result
		// can be read back with Double.parseDouble; for example 3.14159 becomes "3.1".
		DecimalFormat dec1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
		return dec1.format(x);
	}
	
	public static String s2(double x) {
		DecimalFormat dec2 = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		return dec2.format(x);
	}
	
	public static String s3(double x) {
		DecimalFormat dec3 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));

		return dec3.format(x);
	}
	
	public static String s4(double x) {
		DecimalFormat dec4 = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));
		return dec4.format(x);
	}
	
	public static float s2float(String string){
		
		// Only the empty string is special-cased to 0; any other non-numeric text still throws
		// NumberFormatException from parseFloat, and a null string throws on equals.
		if(string.equals("")) return 0f;
		else return Float.parseFloat(string);

	}
	
	public static double s2dbl(String string){
		if(string.equals("")) return 0.00;
		else return Double.parseDouble(string);
	}
	
	public static int s2int(String string){
		if(string.equals("")) return 0;
		else return Integer.parseInt(string);
	}
	
	public static short s2short(String string){
		if(string.equals("")) return 0;
		else return Short.parseShort(string);
	}
	
	public static byte s2byte(String string){
		if(string.equals("")) return 0;
		else return Byte.parseByte(string);
	}
	
	public static Boolean s2bool(String string){
		// Only the first character is checked, so "T" and "True" give true and anything else gives
		// false; an empty string throws because index 0 does not exist.
		if(string.toCharArray()[0] == 'T') return true;
		else return false;
	}
	
	public static Color s2color(String string){
		// Missing components stay 0, so "1,0.5,0" gives an opaque-less colour with alpha 0; more
		// than four parts overrun the array and throw.
		float[] rgba = new float[] {0,0,0,0};
		String[] parts = string.split(",");
		

		for(int i = 0; i < parts.length; i ++){
			rgba[i] = Float.parseFloat(parts[i]);
		}

		return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
	}
	
	public static ArrayList<Boolean> s2boolAL(String string){
		char[] chars = string.toCharArray();
		ArrayList<Boolean> retArray = new ArrayList<Boolean>();
		
		for(int i = 0; i < chars.length; i ++){
			// One Boolean per character with no separators, so "TFT" gives [true, false, true].
			retArray.add(chars[i] == 'T');
		}
		
		return retArray;
	}
	
	
	public static Vect s2vect(String string) {
		// Fewer than three parts leave the rest at 0.0, so "2,3" gives (2, 3, 0).
		Double[] sarray = new Double[] {0.0,0.0,0.0};
	
		String[] parts = string.split(",");
		
		for(int i = 0; i < parts.length; i ++){
			sarray[i] = Double.parseDouble(parts[i]);
		}
		
		return new Vect(sarray[0],sarray[1],sarray[2]);
	}
	
	public static short[] s2shortA(String ids) {
		
		// split keeps inner empty fields, so "1,,3" gives three entries and the middle one reads
		// as 0 through s2short.
		String[] nums = ids.split(",");
		short[] parts = new short[nums.length];
		

		for(int i = 0; i < nums.length; i ++){
			parts[i] = s2short(nums[i]);
		}
		return parts;
	}
	
	
	public static int[] s2intA(String ids) {
		String[] nums = ids.split(",");
		int[] parts = new int[nums.length];

		for(int i = 0; i < nums.length; i ++){
			parts[i] = s2int(nums[i]);
		}
		
		return parts;
	}
	
	public static boolean[] s2boolA(String ids) {
		String[] nums = ids.split(",");
		boolean[] parts = new boolean[nums.length];

		for(int i = 0; i < nums.length; i ++){
			parts[i] = s2bool(nums[i]);
		}
		
		return parts;
	}
	
	public static Vector2 s2vector2(String string) {
		// As with s2vect, a single value such as "5" gives (5, 0).
		float[] fArray = {0,0};
		String[] parts = string.split(",");

		for(int i = 0; i < parts.length; i ++){
			fArray[i] = Float.parseFloat(parts[i]);
		}
	
		return new Vector2(fArray[0],fArray[1]);
	}

	public static Vect str2vect(String x, String y, String z) {
		return new Vect(Double.parseDouble(x),Double.parseDouble(y),Double.parseDouble(z));
	}
	
	public static ID4 s2ID4(String string){
		ID4 id;
		
		String[] ints = string.split(",");
		
		// The field count picks the ID4 constructor, and the fifth field is passed on as raw text.
		// An empty string splits to one empty field and gives new ID4(0), so case 0 is reached
		// only by text made entirely of commas, such as ",".
		switch(ints.length){
		case 0: id = new ID4(); break;
		case 1: id = new ID4(s2int(ints[0])); break;
		case 2: id = new ID4(s2int(ints[0]), s2int(ints[1])); break;
		case 3: id = new ID4(s2int(ints[0]), s2int(ints[1]), s2int(ints[2])); break;
		case 4: id = new ID4(s2int(ints[0]), s2int(ints[1]), s2int(ints[2]), s2int(ints[3])); break;
		case 5: id = new ID4(s2int(ints[0]), s2int(ints[1]), s2int(ints[2]), s2int(ints[3]), ints[4]); break;
		default:
			Log.p("Warning: XString.str2ID4("+string+") invalid input!");
			id = new ID4();
			break;
		}
		
		return id;
	}
	
	
	public static St str2st(String string){
		St st = new St();
		
		String[] nums1 = string.split(",");
		
		// One to three fields fill value, type and tick in that order. Six fields start with a
		// three-int ID, and seven add a text fourth ID part. Counts of 4, 5 or more than 7 print a
		// warning and return a default St.
		switch(nums1.length){
		case 0: break;
		case 1: st.value = s2short(nums1[0]); break;
		case 2: st.value = s2short(nums1[0]); st.type = s2short(nums1[1]); break;
		case 3: st.value = s2short(nums1[0]); st.type = s2short(nums1[1]); st.tick = s2short(nums1[2]); break;
		case 6: st.id = new ID4(s2int(nums1[0]), s2int(nums1[1]), s2int(nums1[2])); st.value = s2short(nums1[3]); st.type = s2short(nums1[4]); st.tick = s2short(nums1[5]); break;
		case 7: st.id = new ID4(s2int(nums1[0]), s2int(nums1[1]), s2int(nums1[2]), nums1[3]); st.value = s2short(nums1[4]); st.type = s2short(nums1[5]); st.tick = s2short(nums1[6]); break;
		default:
			System.out.println("Warning: xString.str2st("+string+") input invalid.");
			break;
		}
		
		return st;
	}
	
	public static ArrayList<Integer> str2intAL(String string) {
		ArrayList<Integer> arr = new ArrayList<Integer>();
		// '_' as the first character marks an empty list; an empty string throws at charAt(0).
		if(string.charAt(0) != '_'){
			
			String[] parts = string.split(",");
			
			int len = parts.length;
			for(int i = 0; i < len; i ++){
				arr.add(s2int(parts[i]));
			}
		}
		return arr;
	}
	
	public static ArrayList<ID4> s2ID4AL(String string) {
		ArrayList<ID4> array = new ArrayList<ID4>();
		if(string.charAt(0) != '_'){
			
			String[] parts = string.split(",");
			// Values are read in triples by integer division, so leftover values are ignored;
			// seven values give two IDs.
			int len = parts.length/3;
			for(int i = 0; i < len; i ++){
				array.add(new ID4(s2int(parts[i*3]),s2int(parts[i*3+1]),s2int(parts[i*3+2])));
			}
		}
		return array;
	}
	
	public static AI_Brain str2Brn(String string) {
		AI_Brain brain = new AI_Brain();
		if(string.charAt(0) != '_'){
			
			String[] parts = string.split(",");
			// Same triple layout as s2ID4AL, with each triple passed to brain.add.
			int len = parts.length/3;
			for(int i = 0; i < len; i ++){
				brain.add(s2int(parts[i*3]),s2int(parts[i*3+1]),s2int(parts[i*3+2]));
			}
		}
		return brain;
	}

	
	public static String[] strProcessor(String string) {
		// Spaces and tabs are removed from the whole text before the row split, so no cell can
		// keep a space.
		String[] rows = string.replace(" ", "").replace("\t", "").split("@");
		return rows;
	}
	
	
	/**
	 * Only tabs are removed, so cells keep spaces; use this variant for values containing text.
	 */
	public static String[] strProcessor2(String string) {
		String[] rows = string.replace("\t", "").split("@");
		return rows;
	}
	
	public static Array2D<String> strSplitter(String string) {
		String[] rows = XS.strProcessor(string);
		String[] cells;
		Array2D<String> retArray = new Array2D<String>();
   	    // The cell at row i and column j is stored at (i, j); rows may have different cell counts.
   	    for(int i = 0; i < rows.length; i ++){
   	    	
   	    	cells = rows[i].split(":");
   	    	
	   	    for(int j = 0; j < cells.length; j ++){
	   	    	retArray.set(cells[j], i, j);
	   	    }
   	    }
   	    
   	    return retArray;
	}
	
	/**
	 * Identical to strSplitter except it uses strProcessor2, so spaces inside cells survive.
	 */
	public static Array2D<String> strSplitter2(String string) {
		String[] rows = XS.strProcessor2(string);
		String[] cells;
		Array2D<String> retArray = new Array2D<String>();
   	    for(int i = 0; i < rows.length; i ++){
   	    	
   	    	cells = rows[i].split(":");
   	    	
	   	    for(int j = 0; j < cells.length; j ++){
	   	    	retArray.set(cells[j], i, j);
	   	    }
   	    }
   	    
   	    return retArray;
	}
}
