/*
 * The three country codes; the contexts compare them with == against each service's country().
 */
package tech.melritra.worker.api.enums;

public enum CountryCode {
	CMR,
	CIV,
	GAB
}
