/*
 * A mutable list of InfoDataItem values in which every override forwards straight to ArrayList, so
 * lookups and removals match items by their data-class equality across all fields.
 */
package com.garbetia.newsinfo.mode

import java.util.ArrayList

class InfoData : ArrayList<InfoDataItem>(){
    override fun contains(element: InfoDataItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: InfoDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: InfoDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: InfoDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): InfoDataItem {
        return super.removeAt(index)
    }


    /**
     * Read straight from ArrayList, counting the items currently held.
     */
    override val size: Int
        get() = super.size
}
