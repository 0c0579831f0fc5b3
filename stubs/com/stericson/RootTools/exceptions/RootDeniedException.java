/* Stand-in for the RootTools library's exception for a refused root shell. */
package com.stericson.RootTools.exceptions;

public class RootDeniedException extends Exception {
}
