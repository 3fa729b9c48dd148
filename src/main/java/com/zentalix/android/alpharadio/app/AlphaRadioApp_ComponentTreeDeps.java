/*
 * Declares an empty final class that holds no state and no methods.
 */
package com.zentalix.android.alpharadio.app;

public final class AlphaRadioApp_ComponentTreeDeps {
}
