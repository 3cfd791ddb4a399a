/*
 * Declares an empty class with no fields or methods.
 */
package garlavia.com.branoto.utils;

public class StatusToastSp {
}
