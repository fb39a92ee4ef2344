package com.ellara.home.homecarousel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.utils.Logger;

/**
 * Item view whose children are found by position in init(): 0 icon, 1 selected icon, 2 badge, 3
 * "new" image. The name and id come from the CircleMenuItem styleable, or from the setters.
 */
public class CircleMenuItem extends FrameLayout {

	/**
	 * Current item name
	 */
	private String name;
	/**
	 * Item icon view
	 */
	private ImageView icon;
	/**
	 * Selected icon view
	 */
	private ImageView iconSelected;
	/**
	 * Badge
	 */
	private TextView badge;
	/**
	 * Image New
	 */
	private ImageView imageNew;
	/**
	 * View item id
	 */
	private int itemId;


	private boolean isCallView = false;
	private boolean isMessageView = false;
	/**
	 * Selection scale animator
	 */
	private AnimatorSet scaleAnimator = new AnimatorSet();

	public CircleMenuItem(Context context) {
		this(context, null);
	}

	public CircleMenuItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Without XML attributes the name stays null and the item id stays 0 until the setters are
		// called.
		if (attrs == null)
			return;

		// Loads custom attributes: index 1 is the item name, index 0 the item id
		TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.CircleMenuItem);
		name = styledAttrs.getString(R.styleable.CircleMenuItem_name);
		itemId = styledAttrs.getInt(R.styleable.CircleMenuItem_itemId, 0);
		styledAttrs.recycle();
	}

	public void setCallView(boolean state) {
		isCallView = state;
	}

	public void setMessageView(boolean state) {
		isMessageView = state;
	}

	public boolean isCallView() {
		return isCallView;
	}

	public boolean isMessageView() {
		return isMessageView;

	}

	/**
	 * Call after inflate view
	 */
	public void init() {
		// Call once the children exist. A child of another type at these positions throws
		// ClassCastException. Until this runs, select(), unSelect() and showBadge() throw
		// NullPointerException, because unlike the setters they do not check for null.
		icon = (ImageView)getChildAt(0);
		iconSelected = (ImageView)getChildAt(1);
		badge = (TextView)getChildAt(2);
		imageNew = (ImageView) getChildAt(3);
	}

	/**
	 * Set item icon res id
	 * @param resId resource id
	 */
	public void setIconResource(int resId) {
		if (icon != null) {
			icon.setImageResource(resId);
		}
	}

	public void setNewVisibility() {
		if (imageNew != null) {
			imageNew.setVisibility(VISIBLE);
		}
	}

	/**
	 * Select item, show selected icon with animation
	 */
	public void select() {
		iconSelected.setVisibility(View.VISIBLE);
		icon.setVisibility(View.INVISIBLE);
		// Scales the selected icon to 115% over 100 ms. unSelect() does not reset the scale, so
		// the icon stays at 1.15.
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(iconSelected, "scaleX", 1.15f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(iconSelected, "scaleY", 1.15f);
		scaleX.setDuration(100);
		scaleY.setDuration(100);
		scaleAnimator.play(scaleX).with(scaleY);
		scaleAnimator.start();
	}

	/**
	 * Unselect item, show unselected icon without animation
	 */
	public void unSelect() {
		iconSelected.setVisibility(View.INVISIBLE);
		icon.setVisibility(View.VISIBLE);
	}


	/**
	 * Set item selected icon res id
	 * @param resId resource id
	 */
	public void setSelectedIconResource(int resId) {
		if (iconSelected != null) {
			iconSelected.setImageResource(resId);
		}
	}

	public void showBadge(int count) {
		Logger.d("Showing count: " + count);
		// A count of zero or less hides the badge as INVISIBLE, so it still takes its space. Its
		// text is updated either way.
		badge.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
		Logger.d("Showing visibility: " + (badge.getVisibility() == View.VISIBLE ? "Visible" : "Gonge"));
		badge.setText(String.valueOf(count));
		// Keeps the badge drawn above both icons.
		badge.bringToFront();
	}


	/**
	 * Set item id
	 * @param id new id
	 */
	public void setItemId(int id) {
		itemId = id;
	}


	/**
	 * Get item name
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get item id
	 * @return id
	 */
	public int getItemId() {
		return itemId;
	}

	/**
	 * Set item name
	 * @param newName new name
	 */
	public void setName(String newName) {
		name = newName;
	}

}
