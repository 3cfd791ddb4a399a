// Stand-in for SwipeMenuListView's SwipeMenuCreator (com.baoyz.swipemenulistview). The app only declares
// a field of this type and never uses it, so the type is empty.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
}
