/*
 * A typed list of NewsGpBeanItem entries made by subclassing ArrayList; each override below only
 * calls the ArrayList version, so lookup, size and removal behave exactly as in a plain ArrayList.
 */
package com.garbetia.newsinfo.mode

class NewsGpBean:ArrayList<NewsGpBeanItem>() {
    override fun contains(element: NewsGpBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: NewsGpBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: NewsGpBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: NewsGpBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size, as ArrayList does.
     */
    override fun removeAt(index: Int): NewsGpBeanItem {
        return super.removeAt(index)
    }

}
