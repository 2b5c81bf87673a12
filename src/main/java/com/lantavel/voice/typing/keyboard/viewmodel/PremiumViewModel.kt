/*
 * Holds a persisted list of Long values and a first-time flag, both read from "app_prefs" when the
 * view model is built and exposed as LiveData. addItem and removeItem reread the stored set rather
 * than the LiveData, change it, write it back, and then post the result. setUser writes the flag,
 * but isUserFirstTime is only filled at construction, so it does not reflect later writes.
 */
package com.lantavel.voice.typing.keyboard.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

@Keep
class PremiumViewModel(application: Application) : AndroidViewModel(application) {

    private val prefs: SharedPreferences =
        application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    private val _premiumListLiveData = MutableLiveData(getSavedLongList())
    val premiumListLiveData: LiveData<List<Long>> get() = _premiumListLiveData


    private val _isUserFirstTime = MutableLiveData(getSavedUser())
    val isUserFirstTime: LiveData<Boolean> get() = _isUserFirstTime



    private fun getSavedLongList(): List<Long> {
        // Stored strings that fail to parse as Long are dropped by mapNotNull.
        val savedSet = prefs.getStringSet("long_list", emptySet()) ?: emptySet()
        return savedSet.mapNotNull {
            it.toLongOrNull()
        }
    }

    private fun getSavedUser(): Boolean {
        // Reads true until setUser has stored a value.
        return prefs.getBoolean("is_first_theme", true)
    }


    private fun saveLongList(list: List<Long>) {
        prefs.edit()
            .putStringSet("long_list", list.map { it.toString() }.toSet())
            .apply()
    }

    fun addItem(value: Long) {
        val currentList = getSavedLongList().toMutableList()
        val existingValue = currentList.find { it == value }

        // An existing value is overwritten in place with itself, so adding 5 to [5] still gives
        // [5] and the list never grows with duplicates.
        if (existingValue != null) {
            currentList[currentList.indexOf(existingValue)] = value
        } else {
            currentList.add(value)
        }

        saveLongList(currentList)
        // postValue hands the list to observers on the main thread, so this can be called from any
        // thread.
        _premiumListLiveData.postValue(currentList)
    }

    fun removeItem(value: Long) {
        val currentList = getSavedLongList().toMutableList()
        // Removes only the first match, which is enough because a list read from a set holds each
        // value once.
        currentList.remove(value)
        saveLongList(currentList)
        _premiumListLiveData.postValue(currentList)
    }



    fun setUser(it: Boolean) {
        prefs.edit().putBoolean("is_first_theme", it).apply()
    }




}
