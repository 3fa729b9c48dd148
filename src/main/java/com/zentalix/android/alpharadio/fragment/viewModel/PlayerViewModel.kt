/*
 * Holds the current song title as observable LiveData; it changes only through updateCurrentSong,
 * which must run on the main thread because it uses setValue.
 */
package com.zentalix.android.alpharadio.fragment.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class PlayerViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts with no value, so observers receive nothing until the first update.
     */
    private val _currentSong = MutableLiveData<String>()
    val currentSong: LiveData<String> = _currentSong

    fun updateCurrentSong(song: String) {
        _currentSong.value = song
    }
}
