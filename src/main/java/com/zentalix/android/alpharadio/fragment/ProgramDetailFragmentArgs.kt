/*
 * Carries the single integer id argument of the program detail screen. It converts that id to and
 * from a Bundle or a SavedStateHandle, always under the key "id".
 */
package com.zentalix.android.alpharadio.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProgramDetailFragmentArgs(
  val id: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgramDetailFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class before any value is
            // read.
            bundle.classLoader = ProgramDetailFragmentArgs::class.java.classLoader
            val __id : Int
            // The argument has no default value, so a bundle without "id" throws
            // IllegalArgumentException rather than yielding the 0 that getInt would return.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ProgramDetailFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProgramDetailFragmentArgs {
            val __id : Int?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // The handle may hold the key with a null value; that case is rejected separately
                // from a missing key.
                if (__id == null) {
                    throw java.lang.IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ProgramDetailFragmentArgs(__id)
        }
    }
}
