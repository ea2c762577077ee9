/*
 * Holds dimension resource IDs as int constants under type byte 0x07, with entries 0 to 0x12 and
 * none shared, so each ID names one dimension.
 */
package com.belvivex.funball;

public final class R$dimen {
	public static final int activity_horizontal_margin=0x7f070001;
	public static final int activity_vertical_margin=0x7f070002;
	public static final int bottom_button_height=0x7f070003;
	public static final int detail_layout_height=0x7f070004;
	public static final int edit_layout_height=0x7f070005;
	public static final int tag_width=0x7f070006;
	public static final int dot_width_height=0x7f070007;
	public static final int main_left_menu_width=0x7f070008;
	
	/**
	 * These hold only an ID, not a size; the dimension value behind dp21 or dp24 is looked up
	 * through it at run time.
	 */
	public static final int dp21=0x7f070009;
	public static final int dp24=0x7f07000a;
	
	public static final int qr_code_width_height=0x7f07000b; // 二维码
	
	public static final int homapage_photo_width=0x7f07000c;
	public static final int homapage_photo_height=0x7f07000d;
	
	public static final int circle_album_width=0x7f07000e; // 圆形
	public static final int circle_album_height=0x7f07000f;
	
	public static final int prop_height=0x7f070010; // 道具
	public static final int edit_photos_size=0x7f070011; // 编辑资料页上的多图照片
	
	public static final int locationview_textview_width=0x7f070012; //  LocationView控件里面text宽度
	/**
	 * Takes entry 0 though declared last, so ID order differs from field order, e.g.
	 * activity_horizontal_margin is 0x7f070001.
	 */
	public static final int textsize=0x7f070000;
}
