/*
 * Wraps Glide to load images into an ImageView, and every call caches both the source data and the
 * transformed result on disk. load and loadToRecycler share loadFromRequest for a plain center
 * crop. loadCenterCrop adds the avatar drawable as placeholder and error image, and
 * profileImageLoading reads the account's picture URL from preferences.
 */
package com.ellara.media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.ellara.R
import com.ellara.data.prefs.EllaraPrefsImpl

object ImageLoader
{
   fun load(url: String?, target: ImageView) {
    val request = Glide
      .with(target)
      .load(url)
    loadFromRequest(request, target)
  }

    // Scales the image to fit inside the view, with no placeholder or error drawable.
    fun loadFitCenter(url: String?, target: ImageView) {
        Glide
            .with(target)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter()
            .into(target)
    }

    fun loadCenterCrop(url: String?, target: ImageView) {
        Glide
        .with(target)
        .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
        .placeholder(R.drawable.ic_avatar)
        .error(R.drawable.ic_avatar)
            .into(target)
    }

    fun profileImageLoading(target: ImageView) {
        val profileImageUrl = EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.userProfile?.profilePictureUrl
        // The stored signature key becomes part of Glide's cache key, so changing it forces a
        // fresh load of the picture even when the URL stays the same.
        Glide
      .with(target)
            .load(profileImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(ObjectKey(EllaraPrefsImpl.getEllaRaPrefs().getProfileImageSignatureKey()))
            .centerCrop()
      .placeholder(R.drawable.ic_avatar)
      .error(R.drawable.ic_avatar)
      .into(target)
    
  }

  fun loadToRecycler(url: String?, target: ImageView) {
        val request = Glide
            .with(target)
            .load(url)
        loadFromRequest(request, target)
    }

  private fun loadFromRequest(request: RequestBuilder<Drawable>, target: ImageView) {
      request.diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(target)
  }

}
