/*
 * Two int constants that hold the values 2016 and 2024.
 */
package tech.melritra.worker.api.util;

public interface AlgorithVersion {
	public static final int ALGO_2016 = 2016;
	public static final int ALGO_2024 = 2024;
}
