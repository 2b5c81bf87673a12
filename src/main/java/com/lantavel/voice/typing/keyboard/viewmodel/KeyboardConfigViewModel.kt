/*
 * Keeps the full list of KeyboardConfig rows in LiveData for observers. The list is loaded once
 * when the ViewModel is created. It is loaded again after every insert, update or delete, so the
 * UI always receives a fresh copy of the whole list rather than a patched one.
 */
package com.lantavel.voice.typing.keyboard.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigRepository
import kotlinx.coroutines.launch

@Keep
class KeyboardConfigViewModel(private val repository: KeyboardConfigRepository) : ViewModel() {

    private val _configs = MutableLiveData<List<KeyboardConfig>>()
    val configs: LiveData<List<KeyboardConfig>> get() = _configs

    init {
        loadConfigs()
    }

    private fun loadConfigs() {
        viewModelScope.launch {
            val allConfigs = repository.getAllConfigs()
            // postValue lets the list be delivered to main-thread observers from whatever thread
            // the repository returns on.
            _configs.postValue(allConfigs)
        }
    }

    fun saveNewValues(config: KeyboardConfig) {
        viewModelScope.launch {
            repository.insertConfig(config)
            // The reload starts only after the repository call returns, so its read can include
            // the new row.
            loadConfigs()
        }
    }

    fun updateConfig(updatedConfig: KeyboardConfig) {
        viewModelScope.launch {
            repository.updateConfig(updatedConfig)
            loadConfigs()
        }
    }

    fun deleteConfig(id: Long) {
        viewModelScope.launch {
            repository.deleteConfig(id)
            loadConfigs()
        }
    }
}
