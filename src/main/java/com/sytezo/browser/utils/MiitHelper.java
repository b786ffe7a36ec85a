/*
 * Declares an empty public class with no fields or methods.
 */
package com.sytezo.browser.utils;

public class MiitHelper {
}
