/*
 * Holds animation resource IDs as int constants; each packs package byte 0x7f, type byte 0x04 and
 * a 16-bit entry index, e.g. translate_to_right 0x7f04000a is entry 10.
 */
package com.belvivex.funball;

public final class R$anim {
	public static final int alpha_in=0x7f040000;
	public static final int alpha_out=0x7f040001;
	public static final int anim_left_enter=0x7f040002;
	public static final int anim_left_exit=0x7f040003;
	public static final int anim_right_enter=0x7f040004;
	public static final int anim_right_exit=0x7f040005;
	public static final int publish_translate_up=0x7f040006;
	public static final int timepicker_anim_enter_bottom=0x7f040007;
	public static final int timepicker_anim_exit_bottom=0x7f040008;
	public static final int translate_to_left=0x7f040009;
	public static final int translate_to_right=0x7f04000a;
}
