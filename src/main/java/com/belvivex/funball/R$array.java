/*
 * Holds array resource IDs under type byte 0x05 as compile-time int constants, which Java copies
 * into each class that reads them.
 */
package com.belvivex.funball;

public final class R$array {
	/**
	 * The letters I, O, U and V are absent, so an entry index is not the letter's alphabet
	 * position.
	 */
	public static final int A=0x7f050001;
	public static final int B=0x7f050002;
	public static final int C=0x7f050003;
	public static final int D=0x7f050004;
	public static final int E=0x7f050005;
	public static final int F=0x7f050006;
	public static final int G=0x7f050007;
	public static final int H=0x7f050008;
	public static final int J=0x7f050009;
	public static final int K=0x7f05000a;
	public static final int L=0x7f05000b;
	public static final int M=0x7f05000c;
	public static final int N=0x7f05000d;
	public static final int P=0x7f05000e;
	public static final int Q=0x7f05000f;
	public static final int R=0x7f050010;
	public static final int S=0x7f050011;
	public static final int T=0x7f050012;
	public static final int W=0x7f050013;
	public static final int X=0x7f050014;
	public static final int Y=0x7f050015;
	public static final int Z=0x7f050016;

	public static final int ageBlock = 0x7f050017;
	/**
	 * Takes entry 0 though declared last, so declaration order does not set the index.
	 */
	public static final int hotCity=0x7f050000;
}
