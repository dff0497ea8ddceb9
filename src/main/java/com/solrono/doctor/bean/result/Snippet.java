/*
 * Holds an empty main method; running it performs no work.
 */
package com.solrono.doctor.bean.result;

public class Snippet {

	public static void main(String[] args) {
	}

}
