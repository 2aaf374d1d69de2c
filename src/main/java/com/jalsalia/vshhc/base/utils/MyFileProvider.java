/*
 * Subclasses the androidx FileProvider and adds no behavior of its own.
 */
package com.jalsalia.vshhc.base.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
