/*
 * Holds one shared UTF-8 Charset instance for byte and text conversion.
 */
package com.jalsalia.csc.websocket2.util;

import java.nio.charset.Charset;

public class CharsetUtil {

    public static Charset UTF8_SET = Charset.forName("utf-8");
}
