package com.belvivex.funball;

/**
 * Attribute IDs use type byte 0x01, running from 0x0000 to 0x000c. Layouts read attributes by
 * these values, so each must match the packaged resource table.
 */
public final class R$attr {
	public static final int isShowAll=0x7f010000;
	public static final int swipeOpenOnLongPress=0x7f010001;
	
	public static final int swipeAnimationTime=0x7f010002;
	public static final int swipeOffsetLeft=0x7f010003;
	public static final int swipeOffsetRight=0x7f010004;
	public static final int swipeCloseAllItemsWhenMoveList=0x7f010005;
	// Front view resource id
	public static final int swipeFrontView=0x7f010006;

	// Back view resource id
	public static final int swipeBackView=0x7f010007;

	public static final int swipeMode=0x7f010008;

	// Custom action left
	public static final int swipeActionLeft=0x7f010009;

	// Custom action right
	public static final int swipeActionRight=0x7f01000a;

	// Drawable checked
	public static final int swipeDrawableChecked=0x7f01000b;

	// Drawable unchecked
	public static final int swipeDrawableUnchecked=0x7f01000c;
}
