/*
 * Static helpers over primitive arrays: a read-only iterator over an object array, null-tolerant
 * hash functions and equality checks, and a null-preserving clone. Every hash uses the same
 * scheme. It seeds with the length plus one, then walks from the last element to the first,
 * multiplying by 257 and XOR-ing each element in.
 */
package com.melrerex.gzmetrolite.encrypt.sm2.util;

import app.metro.tracking.util.LogStrings;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayUtils {

  /**
   * Walks the given array itself rather than a copy, so later writes to the array are seen by the
   * iterator.
   */
  public static class ArrayIterator<T> implements Iterator<T> {
	    private final T[] array;
	    private int index = 0;

	    public ArrayIterator(T[] arr) {
	      array = arr;
	    }

	    @Override
	    public boolean hasNext() {
	      return index < array.length;
	    }

	    @Override
	    public T next() {
	      if (index == array.length) {
	        throw new NoSuchElementException(LogStrings.newBuilderFromString("Out of elements: ").append(index).toString());
	      }

	      return array[index++];
	    }

	    @Override
	    public void remove() {
	      throw new UnsupportedOperationException("Cannot remove element from an Array.");
	    }
	  }

	  public static int hashCode(byte[] buf, int off, int len) {
	    if (buf == null) {
	      return 0;
	    }
	    // Covers buf[off] to buf[off+len-1], last element first. Example: a single byte 1 gives
	    // seed 2, then 2*257 = 514, then 514 ^ 1 = 515. A len of 0 gives 1. Int overflow wraps
	    // silently.
	    int hash = len + 1;
	    while (--len >= 0) {
	      hash *= 257;
	      hash ^= buf[off + len];
	    }
	    return hash;
	  }

	  public static int hashCode(char[] array) {
	    if (array == null) {
	      return 0;
	    }

	    int hash = array.length + 1;
	    for (int i = array.length - 1; i >= 0; i--) {
	      hash *= 257;
	      hash ^= array[i];
	    }
	    return hash;
	  }

	  public static boolean areEqual(byte[] a1, byte[] a2) {
	    return Arrays.equals(a1, a2);
	  }

	  public static boolean areEqual(char[] a1, char[] a2) {
	    return Arrays.equals(a1, a2);
	  }

	  public static byte[] cloneArray(byte[] array) {
	    return array == null ? null : array.clone();
	  }
	  
	  
	  public static int hashCode(byte[] buf) {
		    if (buf == null) {
		      return 0;
		    }
		    // Gives the same result as hashCode(buf, 0, buf.length).
		    int len = buf.length;
		    int hash = len + 1;
		    while (--len >= 0) {
		      hash *= 257;
		      hash ^= buf[len];
		    }
		    return hash;
		  }

}
