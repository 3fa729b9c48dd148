/*
 * Empty final class with no fields, methods or constructors, so it does nothing at run time.
 */
package com.zentalix.android.alpharadio;

public final class AlphaRadio_ComponentTreeDeps {
}
