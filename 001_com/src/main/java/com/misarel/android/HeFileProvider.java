/*
 * Adds no behaviour; all content-URI handling comes from FileProvider.
 */
package com.misarel.android;

import androidx.core.content.FileProvider;

public class HeFileProvider extends FileProvider {

}
