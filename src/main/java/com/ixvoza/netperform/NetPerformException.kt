/*
 * An Exception subclass that carries only a message string.
 */
package com.ixvoza.netperform

class NetPerformException(message: String) : Exception(message)
