package com.ellara.home

import com.ellara.App
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.databinding.ActivityHomeBinding
import com.ellara.utils.extensionfunctions.slideDown

/**
 * Layouts show when a referral code exists, and stay hidden without one.
 */
fun freeRewardVisibility(isReferToFriend:String, isFriendReferelVerified:Boolean, binding:ActivityHomeBinding, activity:HomeActivity){
    if(isReferToFriend.isNotEmpty() && isFriendReferelVerified){
        binding.homeFreeExtraMainLay1.visible()
        binding.homeFreeExtraMainLay2.visible()
    }else if(isReferToFriend.isNotEmpty() && !isFriendReferelVerified){
        // With an unverified code the layouts keep their current state until this live data emits
        // true; false changes nothing. The check that posts it starts here.
        App.app.verifyUserForReferral()
        App.app.verifyReferralCodeLiveData.observe(activity){
            if(it){
                binding.homeFreeExtraMainLay1.slideDown()
                binding.homeFreeExtraMainLay2.slideDown()
            }
        }
    }else{
        binding.homeFreeExtraMainLay1.hide()
        binding.homeFreeExtraMainLay2.hide()
    }

}
