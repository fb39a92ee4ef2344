/*
 * Data-binding adapters that layouts use to set text, images, toolbars, search listeners, enabled
 * state and visibility. Image URLs go through ImageLoader, flags through FlagResources and Glide,
 * and error text through ErrorMessage.parse, with the view's context resolving string ids. Both
 * toolbar adapters make the toolbar the activity's action bar, then set a font on its
 * AppCompatTextView children.
 */
package com.ellara.commons

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.ellara.R
import com.ellara.media.ImageLoader

/**
 * Zero means no resource, so the text is cleared instead of calling setText with an invalid id.
 */
@BindingAdapter("bindText")
fun bindText(view: TextView, stringRes: Int) =
    if(stringRes != 0) view.setText(stringRes) else view.setText("")


/**
 * Both attributes must be set for this adapter; setToolbar accepts the same title attribute
 * optionally.
 */
@BindingAdapter("bindToolbar", "title")
fun bindToolbar(toolbar: Toolbar, activity: BaseActivity, titleString: Int?) {
    activity.setSupportActionBar(toolbar)
    titleString?.let {
        activity.title = activity.getString(it)
    }

    val customFont = ResourcesCompat.getFont(activity, R.font.lato_semi_bold)
    // Only direct children are visited, so a title view nested deeper keeps its font.
    toolbar.children.forEach {
        if(it is AppCompatTextView){
            it.typeface  = customFont
        }
    }
}

@BindingAdapter("imageUrl")
fun bindImageFromUrl(view: ImageView, imageUrl: String?) {
    ImageLoader.load(imageUrl, view)
}

@BindingAdapter("imageUrlFitCenter")
fun imageUrlFitCenter(view: ImageView, imageUrl: String?) {
    ImageLoader.loadFitCenter(imageUrl, view)
}

@BindingAdapter("loadProfilePicture")
fun imageUrlCenterCrop(view: ImageView, animate: Boolean) {
    ImageLoader.profileImageLoading(view)
}

@BindingAdapter("viewHolderImage")
fun bindImageToViewHolder(view: ImageView, imageUrl: String?) {
    ImageLoader.loadToRecycler(imageUrl, view)
}


@BindingAdapter("bindBackground")
fun bindBackground(view: View, drawable: Int){
    view.setBackgroundResource(drawable)
}

/**
 * With requireAll false, unset attributes arrive as null or false, so a layout may give a resource
 * title, a string title or neither.
 */
@BindingAdapter(value =["bindTo","title","showBack","stringTitle"], requireAll = false)
fun setToolbar(toolbar: Toolbar, activity: BaseActivity, titleString: Int?, showBackButton :Boolean, stringTitle: String?){
    activity.setSupportActionBar(toolbar)
    if (showBackButton) {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }
    titleString?.let {
        activity.title = activity.getString(it)
    }
    // When both titles are given, stringTitle wins because it is applied last.
    stringTitle?.let {
        activity.title = it
    }
    val customFont = ResourcesCompat.getFont(activity, R.font.lato_regular)

    toolbar.children.forEach {
        if(it is AppCompatTextView){
            it.typeface  = customFont
        }
    }
}

@BindingAdapter("bindListener")
fun setSearchListener(searchView: SearchView, listener: SearchView.OnQueryTextListener){
    searchView.setOnQueryTextListener(listener)
}


@BindingAdapter("android:src")
fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("app:srcCompat")
fun setImageResourceCompat(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

/**
 * A null inProgress counts as false and leaves the field enabled. True disables editing, clicks
 * and touch focus.
 */
@BindingAdapter("disable")
fun bindDisabled(view: AppCompatEditText, inProgress: Boolean?) {
    view.apply {
        this@apply.isEnabled = !(inProgress ?: false)
        this@apply.isClickable = !(inProgress ?: false)
        this@apply.isFocusableInTouchMode = !(inProgress ?: false)
    }
}

/**
 * Same attribute as the edit-text version, chosen by view type; focus is not changed here.
 */
@BindingAdapter("disable")
fun bindButtonDisabled(view: Button, inProgress: Boolean?) {
    view.apply {
        this@apply.isEnabled = !(inProgress ?: false)
        this@apply.isClickable = !(inProgress ?: false)
    }
}


@BindingAdapter("bindVisibility")
fun bindVisibility(view: View, visible: Boolean?) {
    // Only a change from hidden to visible fades in, from alpha 0 to 1 over 500 ms. Null or false
    // sets GONE at once.
    if (visible == true) {
        // Skipping already visible views keeps repeated true bindings from restarting the fade.
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                duration = 500
                interpolator = LinearInterpolator()
                startDelay = 2
                start()
            }
        }
    } else {
        if (view.visibility != View.GONE) {
            view.visibility = View.GONE
        }
    }
}

/**
 * Switches at once, with no fade, for both values.
 */
@BindingAdapter("alterVisibility")
fun alterVisibility(view: View,visible: Boolean?){
    view.visibility = if(visible == true) View.VISIBLE else View.GONE
}

@BindingAdapter("bindErrorView")
fun bindErrorMessage(view: TextView, message: ErrorMessage?) {
    // A null message sets null text, which leaves the view empty.
    view.context?.let { context ->
        view.text = message?.parse { context.getString(it) }
    }
}

@BindingAdapter("setFlag")
fun setFlag(view: ImageView, countryCode: String) {
    try {
        // A flag is loaded only for a non-empty code with a positive resource id. Otherwise the
        // image stays as it was, and any exception is ignored.
        view.context?.let { context ->
            if (countryCode.isNotEmpty()) {
                val id = FlagResources.getResourceId(countryCode)
                if (id > 0) {
                    Glide.with(context).load(id).fitCenter().into(view)

                }
            }
        }
    } catch (ex: Exception) {

    }
}
