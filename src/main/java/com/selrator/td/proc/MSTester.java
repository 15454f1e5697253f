/*
 * Times code sections in milliseconds. test(i,false) records a start time, and test(i,true) adds
 * the elapsed time to slot i's total, max and count. print reports all 30 slots. Slots start null,
 * so each one must hold an MSData before test or print touches it.
 */
package com.selrator.td.proc;

import com.selrator.math.XS;

public class MSTester {

	public static MSData[] dataMS = new MSData[30];

	public static void print(){
		String str ="";
		for (int i=0; i<dataMS.length; i++){
			MSData msdata = dataMS[i];
			// A slot with no iterations prints its average as NaN, because 0/0 in double
			// arithmetic gives NaN.
			str+="MSTest: "+i+" | Avg: "+ XS.s3(msdata.total/msdata.iterations)+" | Delta: "+msdata.deltatime+" Max: "+msdata.max+" Total MS: "+msdata.total+" Iterations: "+msdata.iterations+"\n";
		}
		Log.p(str);
	}

	public static void test(int testIndex, boolean stop){
		MSData msdata = dataMS[testIndex];
		if(!stop){
			msdata.start = System.currentTimeMillis();
		}else{
			msdata.deltatime = System.currentTimeMillis()- msdata.start;
			msdata.max = (msdata.max<msdata.deltatime)?msdata.deltatime:msdata.max;
			msdata.total+=msdata.deltatime;
			msdata.iterations++;
		}
	}

	public static class MSData{
		public double start=0, total=0, iterations=0, deltatime=0, max=0;
	}

}
