/*
 * Immutable value holding one menu entry's screen name, labels and integer ids.
 */
package com.ellara.home

data class HomeMenuItem(val screenName: String, val menuIdSelected:Int, val menuId:Int, val menuDesc:String, val menuName:String, val sliderId:Int)
