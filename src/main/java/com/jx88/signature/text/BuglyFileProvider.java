/*
 * Empty FileProvider subclass that inherits all behavior, giving a separate class to declare as a
 * provider.
 */
package com.jx88.signature.text;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {

}
