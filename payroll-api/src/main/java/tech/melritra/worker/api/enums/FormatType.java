/*
 * Output format type with a single constant, PDF.
 */
package tech.melritra.worker.api.enums;

public enum FormatType {
	PDF
}
