/*
 * Declares an empty public class in the utils package.
 */
package garlavia.com.branoto.utils;

public class ConditionSp {
}
