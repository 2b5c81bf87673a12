/*
 * Looks up a word through DictionaryApiService and publishes the outcome as a single
 * DictionaryUiState StateFlow. Each fetch first marks the state as loading and clears any old
 * error. It then stores either the first returned entry or a readable error message.
 */
package com.lantavel.voice.typing.keyboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lantavel.voice.typing.keyboard.database.DictionaryUiState
import com.lantavel.voice.typing.keyboard.interfaces.DictionaryApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.UnknownHostException

class DictionaryViewModel(
    private val apiService: DictionaryApiService
) : ViewModel() {
    private val _uiState = MutableStateFlow(DictionaryUiState())
    val uiState = _uiState.asStateFlow()

    private var fetchJob: Job? = null

    fun fetchWordData(word: String) {
        // Cancelling the earlier job stops its request before the new word's lookup starts.
        fetchJob?.cancel() // Cancel any ongoing job
        fetchJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val response = apiService.getWordData(word)
                _uiState.update {
                    // An empty response list leaves wordData null with no error.
                    it.copy(wordData = response.firstOrNull(), isLoading = false, error = null)
                }
            } catch (e: Exception) {
                // For example, an HttpException with code 404 becomes "HTTP error: 404", while a
                // DNS failure gives the network message.
                val errorMessage = when (e) {
                    is UnknownHostException -> "Network error: Please check your internet connection."
                    is HttpException -> "HTTP error: ${e.code()}"
                    else -> "Error: ${e.localizedMessage}"
                }
                _uiState.update {
                    it.copy(wordData = null, isLoading = false, error = errorMessage)
                }
            }
        }
    }


    fun resetWordData() {
        // isLoading is left as it is and any running fetchJob keeps going.
        _uiState.update { it.copy(wordData = null, error = null) }
    }
}
