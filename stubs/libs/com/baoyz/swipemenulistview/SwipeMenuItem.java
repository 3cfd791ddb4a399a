// Stand-in for SwipeMenuListView's SwipeMenuItem (com.baoyz.swipemenulistview). The app only declares
// a field of this type and never uses it, so the class is empty.
package com.baoyz.swipemenulistview;

public class SwipeMenuItem {
}
