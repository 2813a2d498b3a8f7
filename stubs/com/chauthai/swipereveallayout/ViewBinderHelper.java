// Stand-in for ViewBinderHelper (com.chauthai.swipereveallayout), which Maven Central does not
// serve.
package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Remembers which rows, by id, are open, so a recycled layout shows its row's state.
 */
public class ViewBinderHelper {

    private static final String KEY_OPENED = "ViewBinderHelper_opened";

    private HashSet<String> openedIds = new HashSet<>();

    public void bind(SwipeRevealLayout layout, String id) {
        layout.helper = this;
        layout.id = id;
        if (openedIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    void remember(String id, boolean opened) {
        if (opened) {
            openedIds.add(id);
        } else {
            openedIds.remove(id);
        }
    }

    public void saveStates(Bundle outState) {
        outState.putStringArrayList(KEY_OPENED, new ArrayList<>(openedIds));
    }

    public void restoreStates(Bundle inState) {
        if (inState != null && inState.getStringArrayList(KEY_OPENED) != null) {
            openedIds = new HashSet<>(inState.getStringArrayList(KEY_OPENED));
        }
    }
}
