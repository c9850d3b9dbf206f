/*
 * A mutable ArrayList of ChangeBeanItem whose size override only returns the inherited count.
 */
package com.garbetia.newsinfo.mode

class ChangeBean : ArrayList<ChangeBeanItem>(){
    override val size: Int
        get() = super.size
}
