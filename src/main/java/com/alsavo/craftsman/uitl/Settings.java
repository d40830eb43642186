/*
 * Global mutable static fields for display size and a compress-cache path.
 */
package com.alsavo.craftsman.uitl;

public class Settings {
    public static int displayWidth;
    public static int displayHeight;
    public static String cacheCompressPath;
}
