/*
 * Declares a class with no fields, constructor parameters or methods.
 */
package com.garbetia.newsinfo.mode

class Links
