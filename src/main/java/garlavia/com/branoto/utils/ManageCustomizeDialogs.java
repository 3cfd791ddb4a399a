/*
 * Declares an empty package-private class with no members or behavior.
 */
package garlavia.com.branoto.utils;

class ManageCustomizeDialogs {
}
