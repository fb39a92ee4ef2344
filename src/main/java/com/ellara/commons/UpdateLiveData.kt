/*
 * MutableLiveData that passes each value to onUpdate right after setValue stores it; postValue
 * defers to the base.
 */
package com.ellara.commons

import androidx.lifecycle.MutableLiveData

class UpdateLiveData<T>(private val onUpdate: (T) -> Unit) : MutableLiveData<T>() {

    override fun setValue(value: T) {
        super.setValue(value)
        onUpdate(value)
    }

    override fun postValue(value: T) {
        super.postValue(value)
    }
}
