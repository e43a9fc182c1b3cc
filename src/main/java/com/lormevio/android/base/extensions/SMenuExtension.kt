/*
 * Finds an item's position among the menu's top-level items by reference identity, or returns -1
 * when it is absent.
 */
package com.lormevio.android.base.extensions

import android.view.Menu
import android.view.MenuItem

fun Menu.indexOf(item: MenuItem): Int {
    for (i in 0 until this.size())
        if (this.getItem(i) === item)
            return i
    return -1
}
